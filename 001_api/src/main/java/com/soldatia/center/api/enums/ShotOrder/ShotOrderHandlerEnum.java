/*
 * Lists the actions a strategy can take on an order. Each action has a code, a val used for
 * lookup, a display label, and the StrategyType it belongs to: SHOT_ORDER for STAMP, AUDIT_REJECT
 * and NOTE_GAIN; AHEAD_PREVENT_ORDER for ONLINE_PAY and RESUBMIT; FILTER_ORDER_RULE for the two
 * invalid-order actions.
 */
package com.soldatia.center.api.enums.ShotOrder;

import org.apache.commons.lang.StringUtils;

/**
 * 用来统领订单的行为
 */
public enum ShotOrderHandlerEnum {

    STAMP(1, "stamp", "标记", StrategyType.SHOT_ORDER),
    AUDIT_REJECT(2, "auditReject", "审核不通过", StrategyType.SHOT_ORDER),
    ONLINE_PAY(3, "onlinePay", "在线支付", StrategyType.AHEAD_PREVENT_ORDER),
    NOTE_GAIN(4, "noteGain", "短信捞单", StrategyType.SHOT_ORDER),
    RESUBMIT(5, "reSubmit", "重新提交订单", StrategyType.AHEAD_PREVENT_ORDER),
    ORDER_INVALID(6, "orderInvalid", "订单无效", StrategyType.FILTER_ORDER_RULE),
    INVALID_AND_BLACK(7, "invalidAndBlack", "订单无效手机号列入黑名单", StrategyType.FILTER_ORDER_RULE)
    ;
    int code;
    String val;
    String msg;
    StrategyType[] strategyTypes;

    /**
     * Exact, case-sensitive match on val. Blank input returns null, so "stamp" finds STAMP but
     * "STAMP" gives null.
     */
    public static ShotOrderHandlerEnum fromVal(String val) {
        if (StringUtils.isBlank(val)) {
            return null;
        }
        for (ShotOrderHandlerEnum shotOrderHandlerEnum : values()) {
            if (shotOrderHandlerEnum.getVal().equals(val)) {
                return shotOrderHandlerEnum;
            }
        }
        return null;
    }

    /**
     * The varargs parameter allows several strategy types per action. Each constant here passes
     * exactly one, giving a one-element array.
     */
    ShotOrderHandlerEnum(int code, String val, String msg, StrategyType ... strategyType) {
        this.code = code;
        this.val = val;
        this.msg = msg;
        this.strategyTypes = strategyType;
    }

    public int getCode() {
        return code;
    }

    public String getVal() {
        return val;
    }

    public String getMsg() {
        return msg;
    }

    public StrategyType[] getStrategyTypes() {
        return strategyTypes;
    }
}
