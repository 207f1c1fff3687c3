/*
 * Holds one comma-separated string naming four municipalities.
 */
package com.soldatia.center.api.constant;

public class DirectCityConstant {
	public static String DIRECT_CITY_LIST = "上海市,重庆市,北京市,天津市";

}
