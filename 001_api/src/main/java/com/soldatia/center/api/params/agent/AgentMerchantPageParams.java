/*
 * Adds an agent id to the inherited offset and max; equality and hashing include those paging
 * fields as well.
 */
package com.soldatia.center.api.params.agent;

import com.soldatia.center.api.params.PageQueryParams;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Pages the merchants of one agent.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AgentMerchantPageParams extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private Long agentId;
}
