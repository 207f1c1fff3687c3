/*
 * Serializable record of extra state for a batch order. It holds a sample order id, the export
 * status with its time and count, the cancellation details, and whether the order was handled,
 * when and by whom. Swagger annotations label each field for the API docs, and the getters and
 * setters only read and write the fields.
 */
package com.soldatia.center.api.dto.order;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so the serialization id changes whenever the fields change.
 */
public class BatchOrderExtDto implements Serializable {

    @ApiModelProperty("示例订单id")
    private String orderId;

    @ApiModelProperty("订单导出状态")
    private Integer orderExportStatus;

    @ApiModelProperty("导出时间")
    private Date exportTime;

    /**
     * This is a boxed Integer, so a new record holds null rather than 0, and code that counts up
     * from it must handle null first.
     */
    @ApiModelProperty("导出次数")
    private Integer exportTimes;

    @ApiModelProperty("取消操作人")
    private String cancelOperator;

    @ApiModelProperty("取消时间")
    private Date cancelDate;

    @ApiModelProperty("是否已处理：0未处理,1已处理")
    private Integer isOperate;

    @ApiModelProperty("处理时间")
    private Date operateTime;

    @ApiModelProperty("处理人id")
    private Long operateOwnerId;

    @ApiModelProperty("处理人")
    private String operator;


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
     * The getter and setter pass the same Date object through uncopied, so changing that object
     * elsewhere also changes this record.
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

    public Integer getIsOperate() {
        return isOperate;
    }

    public void setIsOperate(Integer isOperate) {
        this.isOperate = isOperate;
    }

    public Date getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(Date operateTime) {
        this.operateTime = operateTime;
    }

    /**
     * Holds the handler's numeric id, kept beside the display name in operator.
     */
    public Long getOperateOwnerId() {
        return operateOwnerId;
    }

    public void setOperateOwnerId(Long operateOwnerId) {
        this.operateOwnerId = operateOwnerId;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
