package com.soldatia.center.biz.engine;

import com.soldatia.center.api.dto.OrderSnapshotDto;
import com.soldatia.center.api.dto.OrderStrategyDto;
import com.soldatia.center.api.dto.StrategyRuleDto;

import lombok.Data;

/**
 * What a step of the strategy flow works on: the order, the strategy and the rule being checked
 * (none for a strategy's post-handler); remainTime is the time the consumer stayed on the page, when
 * it is known. A post-handler sets needBroken to end the flow.
 */
@Data
public class ProcessContext {

    private OrderSnapshotDto orderSnapshot;
    private StrategyRuleDto strategyRule;
    private OrderStrategyDto orderStrategy;
    private Integer remainTime;
    private Boolean needBroken = Boolean.FALSE;
}
