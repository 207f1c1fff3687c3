/*
 * Maps the outcomes of an SMS check on an order's phone number to constants that each carry a
 * number, a status code and a short label. getByNum finds a constant by its number, while
 * getUpdateTextByCode turns a status code string into a longer sentence through its own switch,
 * without going through the constants.
 */
package com.soldatia.center.api.enums.ordersms;

import org.apache.commons.lang.StringUtils;

/**
 * 短信校验下单手机号枚举
 *    #bq888 成功  bq001 关机或停机 bq003 空号
    #bq002 命中短信平台黑名单手机号
    #bq000 未知 bq999 超时
 */
public enum SmsMobileStatusEnum {

    DEFAULT(0,"","默认"),
    SUCCESS(1,"bq888","成功"),
    CLOSE_DOWN(2,"bq001","关机或停机"),
    EMPTY_NUM(3,"bq003","空号"),
    BLACKLIST(4,"bq002","黑名单"),
    UNKNOWN((5),"bq000","未知"),
    TIME_OUT((6),"bq999","超时"),
    ;

    private int num;
    private String code;
    private String desc;
    SmsMobileStatusEnum(int num, String code, String desc){
        this.num = num;
        this.code = code;
        this.desc = desc;
    }

    public int getNum() {
        return num;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    //根据num获取内容
    public static SmsMobileStatusEnum getByNum(int num){
        // Linear scan over the seven constants; a num outside 0 to 6 yields null, so callers must
        // handle that case.
        for (SmsMobileStatusEnum value : SmsMobileStatusEnum.values()) {
            if (value.getNum() == num) {
                return value;
            }
        }
        return null;
    }

    /**
     * Starts from an empty result and returns it unchanged when the code is blank, meaning null,
     * empty or only whitespace.
     */
    public static String getUpdateTextByCode(String code){
        String anticheatInfo = "";
        if(StringUtils.isBlank(code)){
            return anticheatInfo;
        }
        // Matching is exact and case sensitive; a code not listed, such as BQ888 in upper case,
        // falls to default and yields the empty result.
        switch (code) {
            case "bq888":
                anticheatInfo = "下单手机号已成功收到短信";
                break;
            case "bq001":
                anticheatInfo = "下单手机号为关机或停机";
                break;
            case "bq003":
                anticheatInfo = "下单手机号为空号";
                break;
            case "bq002":
                anticheatInfo = "下单手机号为命中短信平台黑名单手机号";
                break;
            // bq000 and bq999 both produce the same text, so the result cannot tell these two
            // statuses apart.
            case "bq000":
                anticheatInfo = "下单手机号为异常";
                break;
            case "bq999":
                anticheatInfo = "下单手机号为异常";
                break;
            default:
                break;
        }
            return anticheatInfo;
    }
}
