/*
 * Lists the order log sub-types, each with a fixed int code and a Chinese label; the codes run
 * from 9 to 17, and no lookup by code is defined here.
 */
package com.soldatia.center.api.enums.log;

public enum OrderLogSubTypeEnum {

	RECEIVED(9,"签收"),
	REFUSE(10, "拒签"),
	ADD_LOGISTICS_ORDER(11, "出单"),


	CANCEL_ORDER(12,"取消订单"),
	MERCHANT_CANCEL(13,"商家取消订单"),
	CONFIRM_ORDER(14,"确认订单"),
	CUSTOMER_SERVICE_CANCEL(15,"客服取消订单"),

	MERCHANT_CANCEL_SEND(16,"商家取消发货"),
	CUSTOMER_SERVICE_CANCEL_SEND(17,"客服待发货-已取消"),
	;

	private final int subType;
	private final String desc;

	OrderLogSubTypeEnum(int subType, String desc) {
		this.subType = subType;
		this.desc = desc;
	}

	public int getSubType() {
		return subType;
	}

	public String getDesc() {
		return desc;
	}
}
