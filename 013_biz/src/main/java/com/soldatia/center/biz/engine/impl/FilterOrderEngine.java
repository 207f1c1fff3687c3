package com.soldatia.center.biz.engine.impl;

import com.soldatia.center.api.dto.OrderSnapshotDto;
import com.soldatia.center.api.dto.OrderStrategyDto;
import com.soldatia.center.api.dto.bklist.BaiqiBlackListDto;
import com.soldatia.center.api.dto.ordertmp.OrderTmpDetailDto;
import com.soldatia.center.api.dto.strategy.FilterOrderCheckDto;
import com.soldatia.center.api.enums.BlackListEnum;
import com.soldatia.center.api.enums.ShotOrder.ShotOrderHandlerEnum;
import com.soldatia.center.api.enums.ShotOrder.StrategyType;
import com.soldatia.center.api.enums.ordertmp.OrderTmpRiskCheckFailEnum;
import com.soldatia.center.biz.engine.BaseEngine;
import com.soldatia.center.biz.engine.handler.StrategyRuleHandler;
import com.soldatia.center.biz.service.blacklist.BaiqiBlackListService;
import com.soldatia.center.biz.service.ordertmp.FilterRuleHitService;
import com.soldatia.center.biz.service.ordertmp.OrderTmpService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * The filter rules of temporary orders: the FILTER_ORDER_RULE strategies in force for the order's
 * merchant, each hit when all its rules hold (checked as the shot-order strategies are). Every hit
 * is recorded for the order; a hit keeps the order back (invalid, FILTER_ORDER_RULE_FAIL) and sets
 * checkResult on the dto. A strategy handled by invalidAndBlack also puts the mobile on the
 * merchant's order blacklist.
 */
@Component
public class FilterOrderEngine extends BaseOrderEngine implements BaseEngine<FilterOrderCheckDto> {

    @Resource
    private StrategyRuleHandler strategyRuleHandler;

    @Resource
    private FilterRuleHitService filterRuleHitService;

    @Resource
    private OrderTmpService orderTmpService;

    @Resource
    private BaiqiBlackListService baiqiBlackListService;

    @Override
    public FilterOrderCheckDto process(FilterOrderCheckDto checkDto) {
        OrderSnapshotDto order = checkDto.getOrderSnapshotDto();
        List<String> hitNames = new ArrayList<>();
        // the snapshot has no page stay time; the temporary order keeps it
        OrderTmpDetailDto orderTmp = orderTmpService.findByOrderId(order.getOrderId());
        Integer remainTime = orderTmp == null ? null : orderTmp.getRemainTime();
        for (OrderStrategyDto strategy : getOrderStrategyList(StrategyType.FILTER_ORDER_RULE)) {
            if (strategyRuleHandler.hitRules(strategy, order, remainTime) != null) {
                filterRuleHitService.insert(order.getOrderId(), String.valueOf(strategy.getId()), strategy.getStrategyName());
                hitNames.add(strategy.getStrategyName());
                if (ShotOrderHandlerEnum.INVALID_AND_BLACK.getVal().equals(strategy.getHandlerName())) {
                    BaiqiBlackListDto black = new BaiqiBlackListDto();
                    black.setMerchantId(order.getMerchantId());
                    black.setBkType(BlackListEnum.PHONE_ORDER.getBkType());
                    black.setBkValue(order.getMobile());
                    black.setOperator(strategy.getStrategyName());
                    baiqiBlackListService.simpleAddBlackList(black);
                }
            }
        }
        if (!hitNames.isEmpty()) {
            orderTmpService.updateOrderTmpToInvalid(order.getOrderId(), "命中过滤规则：" + String.join(",", hitNames),
                    OrderTmpRiskCheckFailEnum.FILTER_ORDER_RULE_FAIL);
            checkDto.setCheckResult(true);
        }
        return checkDto;
    }
}
