package com.soldatia.center.api.enums.finance;

/**
 * 资金流水状态: a row is PROCESSING until the outcome is known, ERROR when it is not known yet.
 */
public enum FinanceDetailStatusEnum {

    PROCESSING(1, "处理中"),
    SUCCESS(2, "成功"),
    FAILED(3, "失败"),
    ERROR(4, "异常");

    private final Integer num;
    private final String desc;

    FinanceDetailStatusEnum(Integer num, String desc) {
        this.num = num;
        this.desc = desc;
    }

    public Integer getNum() {
        return num;
    }

    public String getDesc() {
        return desc;
    }

    /** The constant of a number, or null for a null or unknown number. */
    public static FinanceDetailStatusEnum getByNum(Integer num) {
        for (FinanceDetailStatusEnum e : values()) {
            if (e.num.equals(num)) {
                return e;
            }
        }
        return null;
    }
}
