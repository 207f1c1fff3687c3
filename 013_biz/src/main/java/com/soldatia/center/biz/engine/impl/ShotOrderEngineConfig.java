/*
 * Builds the ShotOrderEngine bean for orders awaiting approval. StrategyRuleHandler is set as its
 * rule handler, and each handler name is mapped to the StrategyHitEngine that runs after a hit.
 * STAMP and NOTE_GAIN only record the hit as an anti-cheat rule. AUDIT_REJECT also rejects the
 * order and sets needBroken to end the flow.
 */
package com.soldatia.center.biz.engine.impl;

import com.soldatia.center.api.enums.ShotOrder.ShotOrderHandlerEnum;
import com.soldatia.center.biz.engine.BaseEngine;
import com.soldatia.center.biz.engine.handler.StrategyRuleHandler;
import com.soldatia.center.biz.service.order.OrderService;
import com.soldatia.center.common.dao.QihoAnticheateDAO;

import java.util.HashMap;
import java.util.Map;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Puts the strategy flow of orders awaiting approval together: its rule handler, and what follows
 * a hit for each handler of the shot-order strategies.
 */
@Configuration
public class ShotOrderEngineConfig {

    @Bean
    public ShotOrderEngine shotOrderEngine(StrategyRuleHandler strategyRuleHandler, QihoAnticheateDAO qihoAnticheateDAO,
            OrderService orderService) {
        ShotOrderEngine engine = new ShotOrderEngine();
        engine.setBaseHandler(strategyRuleHandler);
        // The map is keyed by the handler's value string, so a strategy whose handler name is not
        // one of these three keys finds no entry.
        Map<String, BaseEngine> strategyTask = new HashMap<>();
        strategyTask.put(ShotOrderHandlerEnum.STAMP.getVal(), new StrategyHitEngine(qihoAnticheateDAO, orderService, false));
        strategyTask.put(ShotOrderHandlerEnum.NOTE_GAIN.getVal(), new StrategyHitEngine(qihoAnticheateDAO, orderService, false));
        // The true flag makes this engine reject the order in its audit after recording the hit.
        strategyTask.put(ShotOrderHandlerEnum.AUDIT_REJECT.getVal(), new StrategyHitEngine(qihoAnticheateDAO, orderService, true));
        engine.setStrategyTask(strategyTask);
        return engine;
    }
}
