package com.soldatia.center.api.dto.logistics;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One step of a waybill's trace: when ("yyyy-MM-dd HH:mm:ss") and what happened.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class LogisticsProcessDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private String waybillNo;

    private String uploadTime;

    private String processInfo;
}
