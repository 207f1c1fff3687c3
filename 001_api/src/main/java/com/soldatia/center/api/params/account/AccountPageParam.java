package com.soldatia.center.api.params.account;

import com.soldatia.center.api.params.PageQueryParams;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Pages the main accounts; each condition applies only when set (account matches in part).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AccountPageParam extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private String account;

    private Integer accountType;

    private Integer state;
}
