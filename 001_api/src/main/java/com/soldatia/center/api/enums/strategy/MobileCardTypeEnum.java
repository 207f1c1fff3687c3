package com.soldatia.center.api.enums.strategy;

/**
 * 手机卡类型: the operator of a phone card, by which the qualification checks choose their product.
 */
public enum MobileCardTypeEnum {

    /**
     * 移动
     */
    YD(1),
    /**
     * 电信
     */
    DX(2);

    private final Integer type;

    MobileCardTypeEnum(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
