/*
 * Assigns a fixed integer type to each open-interface party: merchant 1 and agent 2.
 */
package com.soldatia.center.api.enums;

/**
 * 开放接口类型枚举
 *
 */
public enum OpenInterfaceTypeEnum {

    // 商家
    MERCHANT(1),
    // 代理商
    AGENT(2);

    public int getType() {
        return type;
    }

    private int type;

    OpenInterfaceTypeEnum(int type) {
        this.type = type;
    }

}
