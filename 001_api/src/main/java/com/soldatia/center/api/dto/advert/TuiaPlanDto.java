package com.soldatia.center.api.dto.advert;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;

/**
 * A promotion plan of an advert on the ad platform.
 */
@Data
public class TuiaPlanDto extends BaseDto {

    private Long planId;

    private String planName;

    private Long advertId;

    private String advertName;
}
