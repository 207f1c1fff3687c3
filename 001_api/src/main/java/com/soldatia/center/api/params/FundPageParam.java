package com.soldatia.center.api.params;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Page query of fund orders by business type and status, from the id after minId on.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FundPageParam extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private String bizType;

    private String fundStatus;

    private Long minId;
}
