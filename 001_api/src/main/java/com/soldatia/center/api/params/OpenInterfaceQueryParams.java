package com.soldatia.center.api.params;

/**
 * Paging of the open interfaces; no caller sets a condition yet.
 */
public class OpenInterfaceQueryParams extends PageQueryParams {

    private static final long serialVersionUID = 1L;
}
