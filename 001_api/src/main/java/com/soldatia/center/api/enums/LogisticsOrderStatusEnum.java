/*
 * Defines the system's logistics order states. Their codes match every status string used by the
 * carrier status enums in this package. It provides a code lookup and a helper that returns a
 * Chinese remark for a state.
 */
package com.soldatia.center.api.enums;

import org.apache.commons.lang.StringUtils;

public enum LogisticsOrderStatusEnum {

    ACCEPT("ACCEPT", "接单"),
    UNDER_WAY("UNDER_WAY", "在途"),
    SENT_SCAN("SENT_SCAN", "派件"),
    SUCCESS("SUCCESS", "签收成功"),
    FAILED("FAILED", "签收失败"),
    RETURN("RETURN", "退件成功"),
    SEND_BACK("SEND_BACK", "退回中"),
    REJECTED("REJECTED", "拒签"),
    ABNORMAL("ABNORMAL", "签收异常");

    private String code;

    private String desc;

    LogisticsOrderStatusEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * The match is exact and case-sensitive, so "accept" or null returns null.
     */
    public static LogisticsOrderStatusEnum getByCode(String code) {
        for (LogisticsOrderStatusEnum enumVal : LogisticsOrderStatusEnum.values()) {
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

    /**
     * Returns an empty string for null, otherwise the label for that constant. Each of the nine
     * labels equals that constant's desc. A constant added to the enum but not to the switch falls
     * to default and yields an empty string.
     */
    public static String getRemarkByLogisticsStatus(LogisticsOrderStatusEnum status) {
        String remark = "";
        // This check must come before the switch, because switching on a null enum throws
        // NullPointerException.
        if (status == null) {
            return remark;
        }
        switch (status) {
            case ACCEPT:
                remark = "接单";
                break;
            case UNDER_WAY:
                remark = "在途";
                break;
            case SENT_SCAN:
                remark = "派件";
                break;
            case SUCCESS:
                remark = "签收成功";
                break;
            case FAILED:
                remark = "签收失败";
                break;
            case RETURN:
                remark = "退件成功";
                break;
            case REJECTED:
                remark = "拒签";
                break;
            case SEND_BACK:
                remark = "退回中";
                break;
            case ABNORMAL:
                remark = "签收异常";
                break;
            default:
                break;
        }
        return remark;
    }


}
