/*
 * Maps the raw delivery status codes of two SMS channels onto the shared SmsMobileStatusEnum, with
 * one static method per channel. Each method tests its input against fixed groups of codes in a
 * set order and returns at the first group that matches, falling back to UNKNOWN. Whenever a code
 * fits more than one group, the order of the if-blocks decides the result. The two methods keep
 * separate code tables, and the same string can map to different values in each, so the tables
 * cannot be merged. Nothing is stored between calls.
 */
package com.soldatia.center.api.util;

import com.soldatia.center.api.enums.ordersms.SmsMobileStatusEnum;

/**
 * 订单短信util
 */
public class OrderSmsUtil {

    /**
     * Private constructor; the class has only static methods, so it cannot be instantiated from
     * outside.
     */
    private OrderSmsUtil(){

    }

    /**
     * 获取创蓝状态码转化为自己的状态码
     * @param status
     * @return
     */
    public static SmsMobileStatusEnum getReturnCodeByChuangLanStatus(String status){
        // Checks status against four groups in order: empty-number codes, the blacklist code,
        // stopped-number codes and then the success code, returning UNKNOWN if none match. status
        // must not be null, because every test calls a method on it and a null throws
        // NullPointerException. Matching is exact and case-sensitive, so lowercase delivrd falls
        // through to UNKNOWN.
        SmsMobileStatusEnum baiqiCode;
        // These exact matches come first, so codes that also start with a prefix tested later,
        // such as MN:0001, MK:0001, SGIP:1 and RP:1, resolve to EMPTY_NUM rather than CLOSE_DOWN.
        // Moving this block after the prefix block would change those results. The literal Deliver
        // is matched here and returns EMPTY_NUM; it is a different string from the DELIVRD code
        // tested last.
        if (status.equals("ERRNUM")||
                status.equals("SGIP:1")||
                status.equals("MN:0001")||
                status.equals("MK:0001")||
                status.equals("CB:0001")||
                status.equals("6640")||
                status.equals("0006")||
                status.equals("XL:169")||
                status.equals("1")||
                status.equals("10")||
                status.equals("67")||
                status.equals("61")||
                status.equals("72")||
                status.equals("101")||
                status.equals("-1")||
                status.equals("RP:1")||
                status.equals("Deliver")||
                status.equals("LT:0001")){
            baiqiCode = SmsMobileStatusEnum.EMPTY_NUM;     /** 空号*/
            return baiqiCode;
        }
        // Only the exact string MBBLACK gives a blacklist result. It starts with none of the
        // prefixes tested next, so placing this check before that block does not change its
        // outcome.
        if (status.equals("MBBLACK")){
            baiqiCode =  SmsMobileStatusEnum.BLACKLIST;     /** 是否是拉黑号码*/
            return baiqiCode;
        }
        // Mixes prefix tests with exact ones: any code starting with MK, MI, MN, SGIP, UNDELIV, CU
        // or RP: that was not caught above counts as a stopped number. Example: RP:1 already
        // returned EMPTY_NUM, but RP:2 fails every earlier test, matches startsWith("RP:") here
        // and returns CLOSE_DOWN; MK:0002 and UNDELIVRD take the same path.
        if (status.startsWith("MK")||
                status.startsWith("MI")||
                status.startsWith("MN")||
                status.startsWith("SGIP")||
                status.startsWith("UNDELIV")||
                status.startsWith("CU")||
                status.startsWith("RP:")||
                status.equals("0005")||
                status.equals("IB:0064")||
                status.equals("4")||
                status.equals("54")||
                status.equals("51")||
                status.equals("-37")||
                status.equals("53")||
                status.equals("4716")||
                status.equals("0007")||
                status.equals("5")||
                status.equals("50")||
                status.equals("45")||
                status.equals("36")||
                status.equals("56")||
                status.equals("213")||
                status.equals("ID:0102")||
                status.equals("SPMSERR:102")){
            baiqiCode = SmsMobileStatusEnum.CLOSE_DOWN;     /** 停机*/
            return baiqiCode;
        }
        // Success is tested only after every failure group. DELIVRD starts with none of the
        // prefixes above, so it reaches this check.
        if (status.equals("DELIVRD")){
            baiqiCode = SmsMobileStatusEnum.SUCCESS;        /** 成功*/
            return baiqiCode;
        }
        // Any code in no group, such as a newly introduced channel code, returns UNKNOWN rather
        // than raising an error, so callers must handle UNKNOWN.
        baiqiCode = SmsMobileStatusEnum.UNKNOWN;                    /**
          未知*/
        return baiqiCode;
    }

    /**
     * 获取梦网状态码转化为自己的状态码
     * @param status
     * @param errorCode
     * @return
     */
    public static SmsMobileStatusEnum getReturnCodeByMonternetStatus(String status, String errorCode){
        // Decides first on status alone and then on errorCode. A status of "0" means SUCCESS
        // whatever errorCode holds; otherwise errorCode is compared against the empty-number,
        // blacklist and stopped-number groups in that order, with UNKNOWN as the fallback. Every
        // test is written as literal.equals(value), so a null status or null errorCode raises no
        // exception, and a null errorCode with a non-zero status returns UNKNOWN. All matches are
        // exact; there are no prefix tests.
        SmsMobileStatusEnum baiqiCode;
        // Success short-circuits before errorCode is read. For example, status "0" with errorCode
        // "R:00005" returns SUCCESS, not EMPTY_NUM.
        if ("0".equals(status)) {
            baiqiCode = SmsMobileStatusEnum.SUCCESS;        /** 成功*/
            return baiqiCode;
        }

        // This group includes the empty string, so a report whose errorCode is "" and whose status
        // is not "0" is classed EMPTY_NUM. A null errorCode does not match it and continues to the
        // later groups.
        if ("R:00005".equals(errorCode)||
                "R:00012".equals(errorCode)||
                "R:00029".equals(errorCode)||
                "R:00023".equals(errorCode)||
                "R:00033".equals(errorCode)||
                "MI:0013".equals(errorCode)||
                "MN:0001".equals(errorCode)||
                "Err_Num".equals(errorCode)||
                "R:00660".equals(errorCode)||
                "R:04414".equals(errorCode)||
                "R:04701".equals(errorCode)||
                "MN:0020".equals(errorCode)||
                "MN:0051".equals(errorCode)||
                "R:00008".equals(errorCode)||
                "".equals(errorCode)){
            baiqiCode = SmsMobileStatusEnum.EMPTY_NUM;     /** 空号*/
            return baiqiCode;
        }
        // Exact blacklist codes. They are tested before the stopped-number group, so a code added
        // to both lists would return BLACKLIST.
        if ("M2:0045".equals(errorCode)||
                "M1:0045".equals(errorCode)||
                "DB:0141".equals(errorCode)||
                "DB00141".equals(errorCode)||
                "DB:0144".equals(errorCode)||
                "R1:1011".equals(errorCode)){
            baiqiCode =  SmsMobileStatusEnum.BLACKLIST;     /** 是否是拉黑号码*/
            return baiqiCode;
        }
        // The largest group, all exact matches. Unlike the getReturnCodeByChuangLanStatus table,
        // MK:0001 lands here as CLOSE_DOWN, and UNDELIV must match in full, so UNDELIVRD falls
        // through to UNKNOWN. Adding a code means adding one more equals clause; order within the
        // group does not matter, only which group the code is in.
        if ("R:00255".equals(errorCode)||
                "R:00011".equals(errorCode)||
                "R:00010".equals(errorCode)||
                "R:00001".equals(errorCode)||
                "R:00093".equals(errorCode)||
                "R:00013".equals(errorCode)||
                "R:00213".equals(errorCode)||
                "R:00980".equals(errorCode)||
                "R:00124".equals(errorCode)||
                "R:00101".equals(errorCode)||
                "R:00068".equals(errorCode)||
                "IC:0055".equals(errorCode)||
                "MC:0055".equals(errorCode)||
                "MI:0029".equals(errorCode)||
                "MK:0001".equals(errorCode)||
                "MI:0024".equals(errorCode)||
                "IC:0151".equals(errorCode)||
                "R:00602".equals(errorCode)||
                "EXPIRED".equals(errorCode)||
                "IC:0015".equals(errorCode)||
                "R:04442".equals(errorCode)||
                "MC:0151".equals(errorCode)||
                "MI:0000".equals(errorCode)||
                "MI:0001".equals(errorCode)||
                "MI:0002".equals(errorCode)||
                "MI:0004".equals(errorCode)||
                "MI:0005".equals(errorCode)||
                "MI:0008".equals(errorCode)||
                "MI:0011".equals(errorCode)||
                "MI:0012".equals(errorCode)||
                "MI:0015".equals(errorCode)||
                "MI:0017".equals(errorCode)||
                "MI:0020".equals(errorCode)||
                "MI:0022".equals(errorCode)||
                "MI:0030".equals(errorCode)||
                "MI:0036".equals(errorCode)||
                "MI:0044".equals(errorCode)||
                "MI:0045".equals(errorCode)||
                "MI:0050".equals(errorCode)||
                "MI:0051".equals(errorCode)||
                "MI:0053".equals(errorCode)||
                "MI:0054".equals(errorCode)||
                "MI:0056".equals(errorCode)||
                "MI:0057".equals(errorCode)||
                "MI:0059".equals(errorCode)||
                "MI:0063".equals(errorCode)||
                "MI:0064".equals(errorCode)||
                "MI:0068".equals(errorCode)||
                "MI:0075".equals(errorCode)||
                "MI:0080".equals(errorCode)||
                "MI:0081".equals(errorCode)||
                "MI:0083".equals(errorCode)||
                "MI:0084".equals(errorCode)||
                "MI:0098".equals(errorCode)||
                "MK:0008".equals(errorCode)||
                "MK:0010".equals(errorCode)||
                "MK:0011".equals(errorCode)||
                "MK:0012".equals(errorCode)||
                "MK:0015".equals(errorCode)||
                "MK:0020".equals(errorCode)||
                "MK:0022".equals(errorCode)||
                "MK:0024".equals(errorCode)||
                "MK:0044".equals(errorCode)||
                "MK:0045".equals(errorCode)||
                "MK:0055".equals(errorCode)||
                "MK:0066".equals(errorCode)||
                "MK:0115".equals(errorCode)||
                "MK:0150".equals(errorCode)||
                "MN:0011".equals(errorCode)||
                "MN:0012".equals(errorCode)||
                "MN:0017".equals(errorCode)||
                "MN:0022".equals(errorCode)||
                "MN:0029".equals(errorCode)||
                "MN:0036".equals(errorCode)||
                "MN:0044".equals(errorCode)||
                "MN:0053".equals(errorCode)||
                "MN:0054".equals(errorCode)||
                "MN:0059".equals(errorCode)||
                "MN:0075".equals(errorCode)||
                "MN:0090".equals(errorCode)||
                "R1:0013".equals(errorCode)||
                "R1:0043".equals(errorCode)||
                "R:00002".equals(errorCode)||
                "R:00003".equals(errorCode)||
                "R:00004".equals(errorCode)||
                "R:00009".equals(errorCode)||
                "R:00014".equals(errorCode)||
                "R:00015".equals(errorCode)||
                "R:00017".equals(errorCode)||
                "R:00019".equals(errorCode)||
                "R:00020".equals(errorCode)||
                "R:00022".equals(errorCode)||
                "R:00027".equals(errorCode)||
                "R:00035".equals(errorCode)||
                "R:00041".equals(errorCode)||
                "R:00044".equals(errorCode)||
                "R:00045".equals(errorCode)||
                "R:00048".equals(errorCode)||
                "R:00050".equals(errorCode)||
                "R:00051".equals(errorCode)||
                "R:00053".equals(errorCode)||
                "R:00054".equals(errorCode)||
                "R:00055".equals(errorCode)||
                "R:00056".equals(errorCode)||
                "R:00057".equals(errorCode)||
                "R:00058".equals(errorCode)||
                "R:00059".equals(errorCode)||
                "R:00064".equals(errorCode)||
                "R:00067".equals(errorCode)||
                "R:00069".equals(errorCode)||
                "R:00070".equals(errorCode)||
                "R:00072".equals(errorCode)||
                "R:00073".equals(errorCode)||
                "R:00075".equals(errorCode)||
                "R:00079".equals(errorCode)||
                "R:00083".equals(errorCode)||
                "R:00085".equals(errorCode)||
                "R:00086".equals(errorCode)||
                "R:00088".equals(errorCode)||
                "R:00089".equals(errorCode)||
                "R:00090".equals(errorCode)||
                "R:00092".equals(errorCode)||
                "R:00096".equals(errorCode)||
                "R:00098".equals(errorCode)||
                "R:00099".equals(errorCode)||
                "R:00106".equals(errorCode)||
                "R:00181".equals(errorCode)||
                "R:00210".equals(errorCode)||
                "R:00230".equals(errorCode)||
                "R:00245".equals(errorCode)||
                "R:00253".equals(errorCode)||
                "R:00254".equals(errorCode)||
                "R:00605".equals(errorCode)||
                "R:00612".equals(errorCode)||
                "R:00613".equals(errorCode)||
                "R:00614".equals(errorCode)||
                "R:00615".equals(errorCode)||
                "R:00617".equals(errorCode)||
                "R:00619".equals(errorCode)||
                "R:00627".equals(errorCode)||
                "R:00634".equals(errorCode)||
                "R:00636".equals(errorCode)||
                "R:00640".equals(errorCode)||
                "R:00650".equals(errorCode)||
                "R:00680".equals(errorCode)||
                "R:00701".equals(errorCode)||
                "R:00702".equals(errorCode)||
                "R:00704".equals(errorCode)||
                "R:00706".equals(errorCode)||
                "R:00708".equals(errorCode)||
                "R:00711".equals(errorCode)||
                "R:00713".equals(errorCode)||
                "R:00714".equals(errorCode)||
                "R:00718".equals(errorCode)||
                "R:00721".equals(errorCode)||
                "R:00726".equals(errorCode)||
                "R:00760".equals(errorCode)||
                "R:00761".equals(errorCode)||
                "R:00762".equals(errorCode)||
                "R:00763".equals(errorCode)||
                "R:00764".equals(errorCode)||
                "R:00765".equals(errorCode)||
                "R:00771".equals(errorCode)||
                "R:00779".equals(errorCode)||
                "R:00801".equals(errorCode)||
                "R:00802".equals(errorCode)||
                "R:00814".equals(errorCode)||
                "R:00815".equals(errorCode)||
                "R:00817".equals(errorCode)||
                "R:00827".equals(errorCode)||
                "R:00875".equals(errorCode)||
                "R:00899".equals(errorCode)||
                "R:00999".equals(errorCode)||
                "REJECTD".equals(errorCode)||
                "UNDELIV".equals(errorCode)||
                "R:00219".equals(errorCode)||
                "MK:0029".equals(errorCode)||
                "R:00000".equals(errorCode)||
                "R:04300".equals(errorCode)||
                "R:00705".equals(errorCode)){
            baiqiCode = SmsMobileStatusEnum.CLOSE_DOWN;     /** 停机*/
            return baiqiCode;
        }
        // Reached for any status other than "0" whose errorCode is in no group, including a null
        // errorCode, so callers must treat UNKNOWN as unclassified.
        baiqiCode = SmsMobileStatusEnum.UNKNOWN;                    /**
         未知*/
        return baiqiCode;
    }
}
