/*
 * Maps the numeric-string result codes of a shipping notification to constants with descriptions.
 */
package com.soldatia.center.api.enums;

import org.apache.commons.lang.StringUtils;

/**
 * 发货通知返回错误枚举
 */
public enum  ErpErrorCodeReturnEnum {

    SUCCESS("0", "SUCCESS"),
    ORDER_CODE_NON_ERROR("1", "订单编号不存在"),
    UPDATE_ERROR("2", "更新物流信息失败"),
    OTHER_ERROR("999", "其他原因");


    private String code;
    private String desc;

    ErpErrorCodeReturnEnum(String code, String desc){
        this.code = code;
        this.desc = desc;
    }

    /**
     * Matches exact strings only: getByCode("999") returns OTHER_ERROR, but an unlisted code such
     * as "3", a padded " 0" or null returns null, not OTHER_ERROR.
     */
    public static ErpErrorCodeReturnEnum getByCode(String code) {
        for (ErpErrorCodeReturnEnum enumVal : values()) {
            if (StringUtils.equals(code, enumVal.getCode())) {
                return enumVal;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
