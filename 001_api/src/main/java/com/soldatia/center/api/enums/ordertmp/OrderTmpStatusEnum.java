package com.soldatia.center.api.enums.ordertmp;

/**
 * The states of a temporary order: waiting for its checks, or kept back by one of them. An order
 * that passes becomes a formal order and leaves the temporary tables.
 */
public enum OrderTmpStatusEnum {

    TO_FILTER(1, "待校验"),
    INVALID(2, "无效订单");

    private final int num;
    private final String desc;

    OrderTmpStatusEnum(int num, String desc) {
        this.num = num;
        this.desc = desc;
    }

    public int getNum() {
        return num;
    }

    public String getDesc() {
        return desc;
    }

    /** The constant of a num, or null for a null or unknown num. */
    public static OrderTmpStatusEnum getByNum(Integer num) {
        for (OrderTmpStatusEnum e : values()) {
            if (num != null && e.num == num) {
                return e;
            }
        }
        return null;
    }
}
