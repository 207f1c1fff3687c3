/*
 * Reasons a task row can fail, each carrying only a Chinese message read through getFailMsg.
 */
package com.soldatia.center.api.enums;

public enum TaskFailMsgEnum {
    ERROR_STYLE("格式错误"),
    NOT_ENOUGH_INFORMATION("信息错误或缺失"),
    ERROR_ORDER_STATE("订单状态错误"),
    REPEAT_ORDER_ID("订单ID重复");


    private final String failMsg;

    TaskFailMsgEnum(String failMsg) {
        this.failMsg = failMsg;
    }

    public String getFailMsg() {
        return failMsg;
    }
}
