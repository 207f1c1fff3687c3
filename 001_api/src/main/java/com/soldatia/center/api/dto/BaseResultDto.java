package com.soldatia.center.api.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The outcome of an operation that returns no value: whether it succeeded and, if not, why.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class BaseResultDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private boolean success;

    private String msg;

    public static BaseResultDto successResult() {
        BaseResultDto dto = new BaseResultDto();
        dto.setSuccess(true);
        return dto;
    }

    public static BaseResultDto failResult(String msg) {
        BaseResultDto dto = new BaseResultDto();
        dto.setMsg(msg);
        return dto;
    }
}
