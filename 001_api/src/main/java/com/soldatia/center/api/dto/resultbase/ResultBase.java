package com.soldatia.center.api.dto.resultbase;

import java.io.Serializable;

/**
 * The outcome of one check: a value when it succeeded, an error message when it did not.
 */
public class ResultBase<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean success;
    private T value;
    private String errorMsg;

    public static <T> ResultBase<T> rightReturn(T value) {
        ResultBase<T> result = new ResultBase<>();
        result.success = true;
        result.value = value;
        return result;
    }

    public static <T> ResultBase<T> errorReturn(String errorMsg) {
        ResultBase<T> result = new ResultBase<>();
        result.errorMsg = errorMsg;
        return result;
    }

    /** True when the check succeeded and produced a value. */
    public boolean hasSuccessValue() {
        return success && value != null;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getValue() {
        return value;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
