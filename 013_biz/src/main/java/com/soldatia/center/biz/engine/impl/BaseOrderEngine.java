package com.soldatia.center.biz.engine.impl;

import com.soldatia.center.api.dto.OrderStrategyDto;
import com.soldatia.center.api.dto.StrategyRuleDto;
import com.soldatia.center.api.dto.resultbase.ResultBase;
import com.soldatia.center.api.enums.ShotOrder.StrategyType;
import com.soldatia.center.api.params.OrderAuditParams;
import com.soldatia.center.biz.engine.handler.StrategyRuleHandler;
import com.soldatia.center.biz.service.order.OrderService;
import com.soldatia.center.biz.service.order.OrderStrategyService;

import java.util.List;

import javax.annotation.Resource;

/**
 * What the order strategy flows share: the strategies in force, their rules, and passing an order.
 */
public abstract class BaseOrderEngine {

    @Resource
    private OrderStrategyService orderStrategyService;

    @Resource
    private StrategyRuleHandler strategyRuleHandler;

    @Resource
    private OrderService orderService;

    /** The strategies of the type that are in force. */
    protected List<OrderStrategyDto> getOrderStrategyList(StrategyType strategyType) {
        return orderStrategyService.findOnlineStrategyByType(strategyType);
    }

    /** The rules of the strategy, or an error when they can't be used. */
    protected ResultBase<List<StrategyRuleDto>> validateorderStrategyDto(OrderStrategyDto orderStrategyDto) {
        return strategyRuleHandler.validate(orderStrategyDto);
    }

    /** The order awaiting approval passes the audit. */
    protected void auditOrderPass(String orderId) {
        OrderAuditParams params = new OrderAuditParams();
        params.setOrderId(orderId);
        params.setAuditResult(1);
        orderService.auditOrder(params);
    }
}
