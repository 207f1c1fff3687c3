/*
 * Serializable holder for one order's export and cancellation data: export status, time and count,
 * who cancelled it and when, whether it was handled, by whom and when, and the cancel operator
 * type. The Swagger ApiModelProperty labels document each field in the API model. The fields are
 * read and written only through plain getters and setters, with no validation.
 */
package com.soldatia.center.api.dto.order;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

public class BatchOrderExtDto implements Serializable {

	@ApiModelProperty(value = "百奇订单id")
	private String orderId;

	/**
	 * @Description 订单导出状态
	 */
	@ApiModelProperty(value = "订单导出状态")
	private Integer orderExportStatus;

	/**
	 * @Description 导出时间
	 */
	@ApiModelProperty(value = "导出时间")
	private Date exportTime;

	/**
	 * @Description 导出次数
	 */
	@ApiModelProperty(value = "导出次数")
	private Integer exportTimes;

	/**
	 * @Description 取消操作人
	 */
	@ApiModelProperty(value = "取消操作人")
	private String cancelOperator;

	/**
	 * @Description 取消时间
	 */
	@ApiModelProperty(value = "取消时间")
	private Date cancelDate;

	/**
	 * @Description 是否已处理：0未处理,1已处理
	 */
	@ApiModelProperty(value = "是否已处理：0未处理,1已处理")
	private Integer isOperate;

	/**
	 * @Description 处理时间
	 */
	@ApiModelProperty(value = "处理时间")
	private Date operateTime;

	/**
	 * @Description 处理人id
	 */
	@ApiModelProperty(value = "处理人id")
	private Long operateOwnerId;

	/**
	 * @Description 处理人
	 */
	@ApiModelProperty(value = "处理人")
	private String operator;

	/**
	 * @Description 取消操作类型
	 */
	@ApiModelProperty(value = "取消操作类型")
	private Integer cancelOperatorType;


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
	 * Getter and setter pass the same Date object in and out, so changing that Date elsewhere also
	 * changes this field.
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

	/**
	 * Replaces the count with the value given; nothing in this class increments it.
	 */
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

	/**
	 * The field comment gives 0 for unhandled and 1 for handled, but this returns null when the
	 * value was never set.
	 */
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

	/**
	 * The codes for cancelOperatorType are not defined in this class; any Integer, including null,
	 * is stored.
	 */
	public void setCancelOperatorType(Integer cancelOperatorType) {
		this.cancelOperatorType = cancelOperatorType;
	}
}
