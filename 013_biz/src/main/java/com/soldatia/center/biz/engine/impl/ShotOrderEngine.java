/*
 * Runs the shot-order strategy chain on an order snapshot that is awaiting approval and has no
 * process way yet. process loads the SHOT_ORDER strategies and sorts them by handler name.
 * checkStrategy then tests each strategy's merchant scope, and checkStrategyDetail runs each of
 * its rules through baseHandler. A strategy whose rules all match runs the engine that
 * strategyTask maps to its handler name, and processByHandlerName writes the resulting process way
 * to the order. If nothing fires, auditOrderPass passes the order; baseHandler and strategyTask
 * come in through setters, not annotations.
 */
package com.soldatia.center.biz.engine.impl;

import com.soldatia.center.api.dto.OrderSnapshotDto;
import com.soldatia.center.api.dto.OrderStrategyDto;
import com.soldatia.center.api.dto.StrategyRuleDto;
import com.soldatia.center.api.dto.resultbase.ResultBase;
import com.soldatia.center.api.enums.OrderStatusEnum;
import com.soldatia.center.api.enums.ShotOrder.OrderProcessWayEnum;
import com.soldatia.center.api.enums.ShotOrder.ShotOrderHandlerEnum;
import com.soldatia.center.api.enums.ShotOrder.StrategyType;
import com.soldatia.center.api.enums.StrategyUseType;
import com.soldatia.center.api.params.OrderGainParams;
import com.soldatia.center.biz.bo.NoteGainBo;
import com.soldatia.center.biz.engine.BaseEngine;
import com.soldatia.center.biz.engine.BaseHandler;
import com.soldatia.center.biz.engine.Factory.ProcessFaceory;
import com.soldatia.center.biz.engine.ProcessContext;
import com.soldatia.center.biz.service.order.OrderService;
import com.soldatia.center.biz.service.order.OrderSnapshotService;
import com.soldatia.center.biz.service.order.StrategyMerchantService;
import com.soldatia.center.common.entityd.qiho.order.StrategyMerchantEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanComparator;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.comparators.ComparatorChain;
import org.apache.commons.collections.comparators.FixedOrderComparator;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 待审核订单的策略过滤流程
 */
public class ShotOrderEngine extends BaseOrderEngine implements BaseEngine<OrderSnapshotDto> { Logger logger =
                                                                                                  LoggerFactory
                                                                                                      .getLogger(this
                                                                                                          .getClass());

    /**
     * 策略任务
     */
    private Map<String, BaseEngine> strategyTask;

    /**
     * 规则校验处理器
     */
    private BaseHandler baseHandler;

    @Resource
    private NoteGainBo noteGainBo;

    @Resource
    private OrderSnapshotService orderSnapshotService;

    @Resource
    private StrategyMerchantService strategyMerchantService;

    @Resource
    private OrderService orderService;

    @Override
    public OrderSnapshotDto process(OrderSnapshotDto valuteData){
        // A null snapshot is returned as is, with no audit and no update.
        if (null == valuteData) {
            return valuteData;
        }
        // Only orders in TO_APPROVE status, compared case-insensitively, whose process way is
        // blank enter the chain; any other order is returned untouched.
        if (StringUtils.equalsIgnoreCase(OrderStatusEnum.TO_APPROVE.getCode(), valuteData.getOrderStatus())
                && !StringUtils.isNotBlank(valuteData.getOrderProcessWay())) {
            try {
                // getOrderStrategyList comes from BaseOrderEngine; an empty or null list means no
                // strategy can hold the order, so it passes audit at once.
                List<OrderStrategyDto> orderStrategyDtos = getOrderStrategyList(StrategyType.SHOT_ORDER);
                if (CollectionUtils.isEmpty(orderStrategyDtos)) {
                    auditOrderPass(valuteData.getOrderId());
                    return valuteData;
                }
                //排序
                sortList(orderStrategyDtos);
                // isHit turns true once any matched strategy had a registered post-processing
                // engine; only when it stays false is auditOrderPass called here.
                boolean isHit = checkStrategy(valuteData, orderStrategyDtos);
                if(!isHit){
                    auditOrderPass(valuteData.getOrderId());
                }
            } catch (Exception e) {
                // Any exception, including one thrown while sorting, is logged and swallowed; the
                // steps after the failing call are skipped and the snapshot is still returned.
                logger.error("策略过滤链路失败, data={}", valuteData.toString(), e);
            }
            return valuteData;
        }
        return valuteData;
    }

    /**
     * 判断此单的商家是否属于该策略
     * @param strategyId ,merchantId
     * @return boolean
     */
    private boolean isOrderMatchStrategy(Long strategyId, Long merchantId) {
        // The service takes the merchant first, then the strategy; any non-null association row
        // counts as a match.
        StrategyMerchantEntity strategyMerchantEntity = strategyMerchantService.find(merchantId, strategyId);
        if (strategyMerchantEntity != null) {
            return true;
        }
        return false;
    }

    /**
     * 校验策略
     * @param valuteData, orderStrategyDtos
     * @return boolean
     */
    private boolean checkStrategy(OrderSnapshotDto valuteData, List<OrderStrategyDto> orderStrategyDtos) {
        List<String> handlerNames = new ArrayList<String>();
        boolean isHit = false;
        // Strategies are visited in the order sortList left them: AUDIT_REJECT ones first, then
        // NOTE_GAIN, then STAMP.
        for (OrderStrategyDto orderStrategyDto : orderStrategyDtos) {
            //策略适用范围 部分商家
            if (StrategyUseType.PART.equals(StrategyUseType.findByValue(orderStrategyDto.getUseType()))) {
                Long strategyId = orderStrategyDto.getId();
                Long merchantId = valuteData.getMerchantId();
                Boolean match = isOrderMatchStrategy(strategyId, merchantId);
                if(!match){
                    continue;
                }
            }
            //策略规则校验
            ResultBase<List<StrategyRuleDto>> resultBase = validateorderStrategyDto(orderStrategyDto);
            // A strategy whose rules fail validation is logged and skipped instead of aborting the
            // chain.
            if (!resultBase.hasSuccessValue()) {
                logger.warn(resultBase.getErrorMsg());
                continue;
            }

            List<StrategyRuleDto> strategyRuleDtos = resultBase.getValue();
            // This context carries no rule; it goes to the post-processing engine, which may set
            // needBroken on it.
            ProcessContext processContext = ProcessFaceory.createProcessContext(valuteData, null, orderStrategyDto);
            Boolean flag = checkStrategyDetail(valuteData, strategyRuleDtos, orderStrategyDto);
            if (flag) {
                // A matched strategy counts as a hit only when strategyTask has an engine for its
                // handler name; a match without one is ignored and records no handler name.
                if (null != strategyTask && null != strategyTask.get(orderStrategyDto.getHandlerName())) {
                    handlerNames.add(orderStrategyDto.getHandlerName());
                    BaseEngine baseEngine = strategyTask.get(orderStrategyDto.getHandlerName());
                    //策略触发后置处理
                    baseEngine.process(processContext);
                    isHit = true;
                    // When the engine asks to break, the method returns at once, so later
                    // strategies are not checked and processByHandlerName is skipped for this
                    // order.
                    if(processContext.getNeedBroken()){
                        return isHit;
                    }
                }
            }
        }
        //根据处理类型更新订单表
        processByHandlerName(handlerNames, valuteData);
        return isHit;
    }

    /**
     * 根据策略下的规则详细校验
     * @param  valuteData , strategyRuleDtos,  orderStrategyDto
     * @return  Boolean
     */
    private boolean checkStrategyDetail(OrderSnapshotDto valuteData, List<StrategyRuleDto> strategyRuleDtos,
            OrderStrategyDto orderStrategyDto) {

        // With no rules the loop never runs, and the strategy counts as matched.
        Boolean flag = Boolean.TRUE;
        //遍历规则
        for (StrategyRuleDto strategyRuleDto : strategyRuleDtos) {
            //策略规则匹配
            if (StrategyUseType.PART.equals(StrategyUseType.findByValue(orderStrategyDto.getUseType()))) {
                // Each rule is told whether its strategy is PART-scoped before the handler sees
                // it; this changes the rule objects that validation returned.
                strategyRuleDto.setPartMerchant(true);
            } else {
                strategyRuleDto.setPartMerchant(false);
            }
            ProcessContext processContext = ProcessFaceory.createProcessContext(valuteData, strategyRuleDto,
                orderStrategyDto);
            ResultBase<Boolean> checkResult = baseHandler.handleRequest(processContext);
            //校验失败，立刻跳出
            if (!checkResult.hasSuccessValue()) {
                flag = Boolean.FALSE;
                logger.warn("本条策略规则校验失败 msg={} strategyName={} ruleName={} fieldName={}", checkResult.getErrorMsg(),
                    orderStrategyDto.getStrategyName(), strategyRuleDto.getRuleName(), strategyRuleDto.getFieldName());
                break;
            }
            // A false value does not stop the loop, so the remaining rules still run but flag
            // stays false; results true, false, true give flag true, false, false.
            flag = flag && checkResult.getValue();
        }
        return flag;
    }

    /**
     *  根据处理类型将名称更新到订单主表
     * @param  handlerNames, orderSnapshotDto
     */

    private void processByHandlerName(List<String> handlerNames, OrderSnapshotDto orderSnapshotDto) {
        if (CollectionUtils.isNotEmpty(handlerNames)) {
            int noteGainIndex = handlerNames.indexOf(ShotOrderHandlerEnum.NOTE_GAIN.getVal());
            int stampIndex = handlerNames.indexOf(ShotOrderHandlerEnum.STAMP.getVal());
            OrderGainParams orderGainParams = new OrderGainParams();
            orderGainParams.setOrderId(orderSnapshotDto.getOrderId());
            // NOTE_GAIN takes precedence over STAMP wherever each appears: names [STAMP,
            // NOTE_GAIN] yield NOTE_GAIN with the current time, and a gain note is sent.
            if (noteGainIndex > -1) {
                orderGainParams.setOrderProcessWayEnum(OrderProcessWayEnum.NOTE_GAIN);
                orderGainParams.setProcessTime(new Date());
                noteGainBo.sendGainNote(orderSnapshotDto);
            }
            if (noteGainIndex == -1 && stampIndex > -1) {
                orderGainParams.setOrderProcessWayEnum(OrderProcessWayEnum.MANUAL_CHECK);
            }
            // The update runs for any non-empty list; with only AUDIT_REJECT, for example, neither
            // branch sets a process way and the params carry just the order id.
            orderSnapshotService.updateOrderProcessWayByOrderId(orderGainParams);
        }
    }

    /**
     * 按处理器类型对策略排序
     */
    private void sortList(List<OrderStrategyDto> orderStrategyDtos) {
        // Handler names rank AUDIT_REJECT, NOTE_GAIN, STAMP; by default FixedOrderComparator
        // throws for a name not in this array, and process catches and logs that.
        String[] shotOrderHandler = { ShotOrderHandlerEnum.AUDIT_REJECT.getVal(),
                ShotOrderHandlerEnum.NOTE_GAIN.getVal(), ShotOrderHandlerEnum.STAMP.getVal() };
        Comparator typeComparator = new FixedOrderComparator(shotOrderHandler);
        ComparatorChain moInfoComparator = new ComparatorChain();
        moInfoComparator.addComparator(new BeanComparator("handlerName", typeComparator));
        // Collections.sort is stable, so strategies with the same handler name keep the order
        // getOrderStrategyList returned.
        Collections.sort(orderStrategyDtos, moInfoComparator);
    }

    public BaseHandler getBaseHandler() {
        return baseHandler;
    }

    public void setBaseHandler(BaseHandler baseHandler) {
        this.baseHandler = baseHandler;
    }

    public Map<String, BaseEngine> getStrategyTask() {
        return strategyTask;
    }

    public void setStrategyTask(Map<String, BaseEngine> strategyTask) {
        this.strategyTask = strategyTask;
    }
}
