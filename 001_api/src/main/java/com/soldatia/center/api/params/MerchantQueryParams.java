package com.soldatia.center.api.params;

/**
 * Paging of the merchant list; no caller sets a condition yet.
 */
public class MerchantQueryParams extends PageQueryParams {

    private static final long serialVersionUID = 1L;
}
