package com.soldatia.center.api.dto.logistics;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One status pushed by the express bird: the company's code, the waybill number and the bird's
 * state (e.g. "3" signed).
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class LogisticsStatusDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private String code;

    private String postId;

    private String status;
}
