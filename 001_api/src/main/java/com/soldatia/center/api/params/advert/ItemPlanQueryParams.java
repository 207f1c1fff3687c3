package com.soldatia.center.api.params.advert;

import com.soldatia.center.api.params.PageQueryParams;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Filters of the bound plans: the item and the advert, each optional.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ItemPlanQueryParams extends PageQueryParams {

    private Long itemId;

    private Long advertId;
}
