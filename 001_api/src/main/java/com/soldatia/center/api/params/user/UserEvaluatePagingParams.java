package com.soldatia.center.api.params.user;

import com.soldatia.center.api.params.PageQueryParams;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Filters of a user evaluation query, with the paging fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class UserEvaluatePagingParams extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private String orderId;

    private Long itemId;
}
