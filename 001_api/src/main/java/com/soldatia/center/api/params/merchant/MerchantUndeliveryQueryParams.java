package com.soldatia.center.api.params.merchant;

import com.soldatia.center.api.params.PageQueryParams;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Conditions of the merchants' undeliverable areas; unset conditions are left out, and offset and
 * max page the list when max is set.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MerchantUndeliveryQueryParams extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private Long merchantId;

    private String areaNum;
}
