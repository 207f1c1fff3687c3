package com.soldatia.center.api.enums;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

public enum OrderTypeEnum {
	 /** 百奇订单类型 */
    BAIQI("BAIQI", "百奇订单类型"),
    /** 虚拟商品订单类型 */
    VIRTUAL("VIRTUAL", "虚拟商品类型");

	private final String code;
	
	private final String desc;

	/**
	 * Built once when the class loads. A duplicate code makes toMap throw, so the enum fails to
	 * initialise. of returns null for null or unknown codes.
	 */
	private static Map<String,OrderTypeEnum> map = Arrays.stream(values()).collect(Collectors.toMap(OrderTypeEnum::getCode,v->v));
	
	/**
	 * 根据code获取类型
	 * 
	 * @param code
	 * @return
	 */
	public static OrderTypeEnum of(String code) {
		return map.get(code);
	}

	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @return the desc
	 */
	public String getDesc() {
		return desc;
	}
	/**
	 * 
	 * @param code
	 * @param desc
	 */
	private OrderTypeEnum(String code,String desc){
		this.code = code;
		this.desc = desc;
	}
	
}
