package com.soldatia.center.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * The outcome of an operation: whether it succeeded, its result, and the message of a failure.
 */
@Data
public class ResultDto<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean success;

    private T result;

    private String msg;

    public static <T> ResultDto<T> successResult() {
        return successResult(null);
    }

    public static <T> ResultDto<T> successResult(T result) {
        ResultDto<T> dto = new ResultDto<>();
        dto.setSuccess(true);
        dto.setResult(result);
        return dto;
    }

    public static <T> ResultDto<T> failResult(String msg) {
        ResultDto<T> dto = new ResultDto<>();
        dto.setMsg(msg);
        return dto;
    }
}
