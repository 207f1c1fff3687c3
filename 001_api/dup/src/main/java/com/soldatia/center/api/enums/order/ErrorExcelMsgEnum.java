/*
 * Lists the error kinds reported when a row of an uploaded Excel sheet for confirming shipment
 * fails a check, each with its message text.
 */
package com.soldatia.center.api.enums.order;

/**
 * excel订单确认发货错误信息
 */
public enum ErrorExcelMsgEnum {
    ERROR_HEADERS("表头信息错误"),
    ERROR_STYLE("格式错误"),
    ERROR_MSG("信息错误或丢失"),
    DUPLICATE_LINE("信息重复（确认后再次上传)"),
    NOT_SAME_MERCHANT("订单不属于该商家");

    private String errorMsg;
    ErrorExcelMsgEnum(String errorMsg) {
        this.errorMsg =errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
