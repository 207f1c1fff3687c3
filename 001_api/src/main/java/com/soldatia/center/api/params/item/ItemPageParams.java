package com.soldatia.center.api.params.item;

import com.soldatia.center.api.params.PageQueryParams;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The merchant centre's item search: the merchant's items, narrowed by name and status when set.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ItemPageParams extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private Long merchantId;

    private String itemName;

    private String itemStatus;
}
