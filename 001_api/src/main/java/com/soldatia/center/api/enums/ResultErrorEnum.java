/*
 * Four failure kinds, each holding a fixed Chinese message that getMessage returns; the constant
 * name is not part of that message.
 */
package com.soldatia.center.api.enums;

/**
 * The failure messages of the remote facades.
 */
public enum ResultErrorEnum {

    PARAMS_ERROR("参数错误"),
    SERVICE_ERROR("服务异常"),
    RESULT_ERROR("操作失败"),
    RESULT_NULL("结果为空");

    private final String message;

    ResultErrorEnum(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
