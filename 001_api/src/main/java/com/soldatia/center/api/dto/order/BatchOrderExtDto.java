/*
 * Serializable carrier for an order's export and handling record: export status, time and count;
 * who cancelled it, when and with which operation type; whether, when and by whom it was handled;
 * and which auditor checked it. Every field is a plain property with a getter and a setter and no
 * logic. The Swagger annotations only document fields in generated API docs and validate nothing.
 */
package com.soldatia.center.api.dto.order;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

public class BatchOrderExtDto implements Serializable {

    @ApiModelProperty(value = "百奇订单id")
    private String orderId;

    @ApiModelProperty(value = "订单导出状态")
    private Integer orderExportStatus;

    @ApiModelProperty(value = "导出时间")
    private Date exportTime;

    @ApiModelProperty(value = "导出次数")
    private Integer exportTimes;

    @ApiModelProperty(value = "取消操作人")
    private String cancelOperator;

    @ApiModelProperty(value = "取消时间")
    private Date cancelDate;

    /**
     * The annotation gives 0 as unhandled and 1 as handled, but the Integer accepts any value or
     * null, so readers must compare explicitly rather than assume only two states.
     */
    @ApiModelProperty(value = "是否已处理：0未处理,1已处理")
    private Integer isOperate;

    @ApiModelProperty(value = "处理时间")
    private Date operateTime;

    /**
     * The handler's id and display name are independent fields, like the auditor pair below;
     * setting one never updates the other, so the caller must keep them consistent.
     */
    @ApiModelProperty(value = "处理人id")
    private Long operateOwnerId;

    @ApiModelProperty(value = "处理人")
    private String operator;

    @ApiModelProperty(value = "取消操作类型")
    private Integer cancelOperatorType;

    @ApiModelProperty(value = "核单人id")
    private Long auditorId;

    @ApiModelProperty(value = "核单人姓名")
    private String auditorName;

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
     * Date getters return the stored object itself and setters keep the caller's reference, so
     * mutating a Date that was returned or passed in changes this DTO as well. This applies to
     * exportTime, cancelDate and operateTime.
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

    public Integer getCancelOperatorType() {
        return cancelOperatorType;
    }

    public void setCancelOperatorType(Integer cancelOperatorType) {
        this.cancelOperatorType = cancelOperatorType;
    }

    public Long getAuditorId() {
        return auditorId;
    }

    public void setAuditorId(Long auditorId) {
        this.auditorId = auditorId;
    }

    public String getAuditorName() {
        return auditorName;
    }

    public void setAuditorName(String auditorName) {
        this.auditorName = auditorName;
    }
}
