package com.soldatia.center.api.params.message;

import com.soldatia.center.api.params.PageQueryParams;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The published notices, as the given merchant sees them.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class MessageCheckedPagingParams extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private Long merchantId;
}
