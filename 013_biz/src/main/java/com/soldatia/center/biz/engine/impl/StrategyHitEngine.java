package com.soldatia.center.biz.engine.impl;

import com.soldatia.center.api.params.OrderAuditParams;
import com.soldatia.center.biz.engine.BaseEngine;
import com.soldatia.center.biz.engine.ProcessContext;
import com.soldatia.center.biz.service.order.OrderService;
import com.soldatia.center.common.dao.QihoAnticheateDAO;
import com.soldatia.center.common.entity.order.QihoAnticheateEntity;

/**
 * What follows when a strategy hit an order: the strategy is recorded as an anti-cheat rule of the
 * order; a rejecting strategy also rejects the order in its audit and ends the flow.
 */
public class StrategyHitEngine implements BaseEngine<ProcessContext> {

    private final QihoAnticheateDAO qihoAnticheateDAO;

    private final OrderService orderService;

    private final boolean reject;

    public StrategyHitEngine(QihoAnticheateDAO qihoAnticheateDAO, OrderService orderService, boolean reject) {
        this.qihoAnticheateDAO = qihoAnticheateDAO;
        this.orderService = orderService;
        this.reject = reject;
    }

    @Override
    public ProcessContext process(ProcessContext context) {
        String orderId = context.getOrderSnapshot().getOrderId();
        QihoAnticheateEntity record = new QihoAnticheateEntity();
        record.setOrderId(orderId);
        record.setRule(context.getOrderStrategy().getStrategyName());
        qihoAnticheateDAO.insert(record);
        if (reject) {
            OrderAuditParams params = new OrderAuditParams();
            params.setOrderId(orderId);
            params.setAuditResult(0);
            params.setRemark(context.getOrderStrategy().getStrategyName());
            orderService.auditOrder(params);
            context.setNeedBroken(true);
        }
        return context;
    }
}
