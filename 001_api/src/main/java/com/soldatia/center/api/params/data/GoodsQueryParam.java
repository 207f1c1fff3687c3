package com.soldatia.center.api.params.data;

import com.soldatia.center.api.params.PageQueryParams;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Goods data of one item, by day; dates as yyyy-MM-dd, both ends included, each optional.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class GoodsQueryParam extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private Long itemId;

    private String startDate;

    private String endDate;
}
