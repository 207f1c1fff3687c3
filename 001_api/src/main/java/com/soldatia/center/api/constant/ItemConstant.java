/*
 * Holds a placeholder string for item short names; never instantiated.
 */
package com.soldatia.center.api.constant;

public class ItemConstant {

    private ItemConstant(){}

    /**
     * 商品简称替换符
     */
    public static String ITEM_SHORT_NAME_REPLACE = "{动态内容}";

}
