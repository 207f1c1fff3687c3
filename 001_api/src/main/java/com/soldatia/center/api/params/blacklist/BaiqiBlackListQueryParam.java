package com.soldatia.center.api.params.blacklist;

import com.soldatia.center.api.params.PageQueryParams;

import lombok.Data;

/**
 * Paged query of the blacklist; a null field does not filter.
 */
@Data
public class BaiqiBlackListQueryParam extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private Long merchantId;

    private String bkType;

    private String bkValue;
}
