package com.soldatia.center.api.params.task;

import com.soldatia.center.api.params.PageQueryParams;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Filters of the order task list; a null filter is left out.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OrderConfirmTaskPageParams extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private Long merchantId;
    private Integer taskType;
}
