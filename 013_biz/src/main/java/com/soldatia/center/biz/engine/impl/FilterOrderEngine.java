package com.soldatia.center.biz.engine.impl;

import com.soldatia.center.api.dto.OrderSnapshotDto;
import com.soldatia.center.api.dto.OrderStrategyDto;
import com.soldatia.center.api.dto.StrategyRuleDto;
import com.soldatia.center.api.dto.bklist.BaiqiBlackListDto;
import com.soldatia.center.api.dto.resultbase.ResultBase;
import com.soldatia.center.api.dto.strategy.FilterOrderCheckDto;
import com.soldatia.center.api.enums.BlackListEnum;
import com.soldatia.center.api.enums.ShotOrder.ShotOrderHandlerEnum;
import com.soldatia.center.api.enums.ShotOrder.StrategyType;
import com.soldatia.center.api.enums.StrategyUseType;
import com.soldatia.center.api.enums.ordertmp.OrderTmpRiskCheckFailEnum;
import com.soldatia.center.biz.engine.BaseEngine;
import com.soldatia.center.biz.engine.Factory.ProcessFaceory;
import com.soldatia.center.biz.engine.handler.StrategyRuleHandler;
import com.soldatia.center.biz.service.blacklist.BaiqiBlackListService;
import com.soldatia.center.biz.service.order.StrategyMerchantService;
import com.soldatia.center.biz.service.ordertmp.FilterRuleHitService;
import com.soldatia.center.biz.service.ordertmp.OrderTmpService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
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

    private static final Logger LOGGER = LoggerFactory.getLogger(FilterOrderEngine.class);

    @Resource
    private StrategyRuleHandler strategyRuleHandler;

    @Resource
    private StrategyMerchantService strategyMerchantService;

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
        for (OrderStrategyDto strategy : getOrderStrategyList(StrategyType.FILTER_ORDER_RULE)) {
            boolean part = StrategyUseType.PART.equals(StrategyUseType.findByValue(strategy.getUseType()));
            if (part && strategyMerchantService.find(order.getMerchantId(), strategy.getId()) == null) {
                continue;
            }
            ResultBase<List<StrategyRuleDto>> rules = validateorderStrategyDto(strategy);
            if (!rules.hasSuccessValue()) {
                LOGGER.warn(rules.getErrorMsg());
                continue;
            }
            if (allRulesHold(order, rules.getValue(), strategy, part)) {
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

    /** True when every rule holds; a rule that can't be checked fails the strategy. */
    private boolean allRulesHold(OrderSnapshotDto order, List<StrategyRuleDto> rules, OrderStrategyDto strategy, boolean part) {
        for (StrategyRuleDto rule : rules) {
            rule.setPartMerchant(part);
            ResultBase<Boolean> result = strategyRuleHandler.handleRequest(ProcessFaceory.createProcessContext(order, rule, strategy));
            if (!result.hasSuccessValue()) {
                LOGGER.warn("过滤规则校验失败 msg={} strategyName={} fieldName={}", result.getErrorMsg(),
                        strategy.getStrategyName(), rule.getFieldName());
                return false;
            }
            if (!result.getValue()) {
                return false;
            }
        }
        return true;
    }
}
