package com.soldatia.center.api.enums.finance;

/**
 * 充值记录状态: a submitted recharge waits for audit; an approved one is charged to the merchant's
 * account (WAIT_CHARGE while the charge is still to be made), a rejected one ends there.
 */
public enum BaiqiFinanceRechargeStateEnum {

    WAIT_AUDIT(1, "待审核"),
    REJECTED(2, "审核拒绝"),
    WAIT_CHARGE(3, "待充值"),
    SUCCEED(4, "充值成功");

    private final Integer state;
    private final String desc;

    BaiqiFinanceRechargeStateEnum(Integer state, String desc) {
        this.state = state;
        this.desc = desc;
    }

    public Integer getState() {
        return state;
    }

    public String getDesc() {
        return desc;
    }

    /** The constant of a state, or null for a null or unknown state. */
    public static BaiqiFinanceRechargeStateEnum getByState(Integer state) {
        for (BaiqiFinanceRechargeStateEnum e : values()) {
            if (e.state.equals(state)) {
                return e;
            }
        }
        return null;
    }
}
