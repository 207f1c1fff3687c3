/*
 * Names order-log sub-types, pairing each int code used in log records with a Chinese label. Codes
 * run from 9 to 14, and no reverse lookup exists, so mapping an int back to a constant needs a
 * scan of values().
 */
package com.soldatia.center.api.enums.log;

public enum OrderLogSubTypeEnum {
    /**
     * 操作类型 MSA签收
     */
    RECEIVED(9, "签收"),
    REFUSE(10, "拒签"),
    /**
     * 添加出单记录
     */
    ADD_LOGISTICS_ORDER(11, "出单"),
    CANCEL_ORDER(12, "取消订单"),
    AUDIT_FAIL(13, "核单失败"),
    AUDIT_PASS(14, "核单成功");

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
