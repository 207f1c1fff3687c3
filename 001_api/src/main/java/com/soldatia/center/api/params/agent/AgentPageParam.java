package com.soldatia.center.api.params.agent;

import com.soldatia.center.api.params.PageQueryParams;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Pages the agents, by part of the name when set.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AgentPageParam extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private String agentName;
}
