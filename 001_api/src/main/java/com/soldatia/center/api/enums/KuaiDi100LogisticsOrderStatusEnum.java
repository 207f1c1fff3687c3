/*
 * One logistics state, TRANSIT, mapped to the state string "0"; getState returns that string
 * rather than the constant name.
 */
package com.soldatia.center.api.enums;

/**
 * 快递100物流状态
 */
public enum KuaiDi100LogisticsOrderStatusEnum {

    /**
     * 在途
     */
    TRANSIT("0");

    private final String state;

    KuaiDi100LogisticsOrderStatusEnum(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }
}
