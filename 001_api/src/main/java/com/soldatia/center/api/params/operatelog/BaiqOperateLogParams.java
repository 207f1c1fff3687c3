package com.soldatia.center.api.params.operatelog;

import com.soldatia.center.api.params.PageQueryParams;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Pages the operation logs, of one account when accountId is set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BaiqOperateLogParams extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private Long accountId;
}
