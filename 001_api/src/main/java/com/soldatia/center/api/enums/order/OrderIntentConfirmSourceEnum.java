/*
 * Enumerates who confirmed an intent order (user, manual customer service, AI or the backend),
 * keyed by an int code, and getByCode maps a stored code back to its constant.
 */
package com.soldatia.center.api.enums.order;

/**
 * Describe: 意向单确认来源
 */
public enum OrderIntentConfirmSourceEnum {
    USER_CONFIRM(1, "用户确认"),
    MANUAL_CUSTOMER_SERVICE_CONFIRM(2, "人工客服确认"),
    AI_CONFIRM(3, "AI确认"),
    BAIQI_BACKEND_CONFIRM(4, "百奇后台确认");

    private int code;

    private String desc;

    OrderIntentConfirmSourceEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * 根据 code 查找枚举
     * @param code 编码
     * @return 枚举，没有返回 null
     */
    public static OrderIntentConfirmSourceEnum getByCode(Integer code) {
        if (code == null) {
            return null;
        }
        for (OrderIntentConfirmSourceEnum emnu : OrderIntentConfirmSourceEnum.values()) {
            // The Integer argument is unboxed here, so codes compare by value; an unknown code
            // such as 9 matches no constant and falls through to null.
            if (emnu.code == code) {
                return emnu;
            }
        }
        return null;
    }
}
