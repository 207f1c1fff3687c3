package com.soldatia.center.api.params.data;

import com.soldatia.center.api.params.PageQueryParams;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Cost of each item of a merchant (all merchants without one);
 * dates as yyyy-MM-dd, both ends included, each optional.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ItemDataQueryParam extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private Long merchantId;

    private String startDate;

    private String endDate;
}
