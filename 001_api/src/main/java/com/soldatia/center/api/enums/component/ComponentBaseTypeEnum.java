package com.soldatia.center.api.enums.component;

/**
 * 商品详情页组件的基础类型
 */
public enum ComponentBaseTypeEnum {

    /**
     * 基础组件
     */
    ITEM_BASIC,
    /**
     * 氛围组件
     */
    ITEM_ATMOSPHERE
}
