package com.soldatia.center.api.dto.advert;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;

/**
 * A plan of the ad platform bound to an advertised item.
 */
@Data
public class ItemAdvertPlanDto extends BaseDto {

    private Long id;

    private Long itemId;

    private Long advertId;

    private String advertName;

    private Long planId;

    private String planName;
}
