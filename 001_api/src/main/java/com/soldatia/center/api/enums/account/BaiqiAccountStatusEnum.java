/*
 * Maps an account's enabled state between its stored int code and a constant, with findByCode
 * doing the reverse lookup.
 */
package com.soldatia.center.api.enums.account;

import java.util.Arrays;

/**
 * 百奇账号状态
 */
public enum BaiqiAccountStatusEnum {
    /**
     * 禁用
     */
    DISABLE(0, "禁用"),
    /**
     * 启用
     */
    ENABLE(1, "启用");

    private int code;
    private String desc;

    BaiqiAccountStatusEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public static BaiqiAccountStatusEnum findByCode(Integer code) {
        if (code == null) {
            return null;
        }
        // A null code returns null before any unboxing; otherwise the Integer is unboxed for the
        // == comparison. So 1 gives ENABLE, and any code other than 0 or 1 gives null.
        return Arrays.stream(BaiqiAccountStatusEnum.values())
                .filter(e -> e.getCode() == code)
                .findFirst()
                .orElse(null);
    }
}
