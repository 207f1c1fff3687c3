package com.soldatia.center.api.params.warning;

import com.soldatia.center.api.params.PageQueryParams;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Conditions of the stock warning page: the warning type (1 low stock, 2 sold out, null both) and
 * the item status; merchantId and itemId narrow it further when set.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class StockWarningParams extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private Integer type;

    private String itemStatus;

    private Long merchantId;

    private Long itemId;
}
