package com.soldatia.center.api.params;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Adds item and plan-status filters to the paging fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TestPlanQueryParam extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private Long itemId;

    private String planStatus;
}
