/*
 * Builds the ProcessContext of the strategy flow from an order, one rule and its strategy.
 * remainTime stays null and needBroken keeps its default false, so a caller that knows the stay
 * time sets it afterwards.
 */
package com.soldatia.center.biz.engine.Factory;

import com.soldatia.center.api.dto.OrderSnapshotDto;
import com.soldatia.center.api.dto.OrderStrategyDto;
import com.soldatia.center.api.dto.StrategyRuleDto;
import com.soldatia.center.biz.engine.ProcessContext;

/**
 * Makes the contexts of the strategy flow.
 */
public class ProcessFaceory {

    /**
     * The private constructor means the class is used only through its static method.
     */
    private ProcessFaceory() {
    }

    public static ProcessContext createProcessContext(OrderSnapshotDto orderSnapshot, StrategyRuleDto strategyRule,
            OrderStrategyDto orderStrategy) {
        ProcessContext context = new ProcessContext();
        context.setOrderSnapshot(orderSnapshot);
        context.setStrategyRule(strategyRule);
        context.setOrderStrategy(orderStrategy);
        return context;
    }
}
