package com.soldatia.center.api.params.finance;

import com.soldatia.center.api.params.PageQueryParams;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Page query of finance accounts, by merchant or agent name (turned into id lists).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FinanceBasePageParam extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private String merchantName;

    private String agentName;

    private List<Long> merchantIdList;

    private List<Long> agentIdList;
}
