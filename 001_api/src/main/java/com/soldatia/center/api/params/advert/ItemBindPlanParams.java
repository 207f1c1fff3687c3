package com.soldatia.center.api.params.advert;

import java.io.Serializable;

import lombok.Data;

/**
 * Binds one plan of the ad platform to an advertised item.
 */
@Data
public class ItemBindPlanParams implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long itemId;

    private Long planId;
}
