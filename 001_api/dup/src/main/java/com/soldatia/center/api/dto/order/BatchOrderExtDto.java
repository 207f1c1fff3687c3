/*
 * Serializable carrier for an order's export bookkeeping: its id, export status, export count and
 * last export time, plus who cancelled it and when. It has no logic, and every field is set and
 * read through plain accessors. The Swagger annotations only describe the fields in generated API
 * docs and validate nothing.
 */
package com.soldatia.center.api.dto.order;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description 订单扩展字段导出dto
 */
public class BatchOrderExtDto implements Serializable {

    @ApiModelProperty("云帆订单id")
    private String orderId;
    @ApiModelProperty("订单导出状态")
    private Integer orderExportStatus;
    @ApiModelProperty("导出时间")
    private Date exportTime;
    @ApiModelProperty("导出次数")
    private Integer exportTimes;
    @ApiModelProperty("取消操作人")
    private String cancelOperator;
    @ApiModelProperty("取消时间")
    private Date cancelDate;

    public String getOrderId() {
        return orderId;
    }
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public Integer getOrderExportStatus() {
        return orderExportStatus;
    }
    public void setOrderExportStatus(Integer orderExportStatus) {
        this.orderExportStatus = orderExportStatus;
    }
    /**
     * Returns the stored Date object itself, not a copy, so a caller that mutates it also changes
     * this DTO; getCancelDate behaves the same way.
     */
    public Date getExportTime() {
        return exportTime;
    }
    public void setExportTime(Date exportTime) {
        this.exportTime = exportTime;
    }
    public Integer getExportTimes() {
        return exportTimes;
    }
    public void setExportTimes(Integer exportTimes) {
        this.exportTimes = exportTimes;
    }
    public String getCancelOperator() {
        return cancelOperator;
    }
    public void setCancelOperator(String cancelOperator) {
        this.cancelOperator = cancelOperator;
    }
    public Date getCancelDate() {
        return cancelDate;
    }
    public void setCancelDate(Date cancelDate) {
        this.cancelDate = cancelDate;
    }
}
