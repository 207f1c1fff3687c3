package com.soldatia.center.api.enums.component;

/**
 * 组件使用的页面类型; num is the type that front-end files are listed by.
 */
public enum ComponentUsageTypeEnum {

    /**
     * 商品详情页
     */
    ITEM_DEATIL(1),
    /**
     * 集合页
     */
    COLLECTION_PAGE(2);

    private final Integer num;

    ComponentUsageTypeEnum(Integer num) {
        this.num = num;
    }

    public Integer getNum() {
        return num;
    }
}
