/*
 * Checks orders against the online order strategies. Before an order is created, the order, its
 * item, its channel and the pay type are flattened into a snapshot, and the first
 * AHEAD_PREVENT_ORDER strategy that hits is reported. After creation, every SHOT_ORDER strategy
 * that hits is logged against the order. Both paths leave the matching to
 * StrategyRuleHandler.hitRules, where a non-null list means a hit.
 */
package com.soldatia.center.biz.service.impl.order;

import com.soldatia.center.api.dto.ChannelInfoDto;
import com.soldatia.center.api.dto.OrderDto;
import com.soldatia.center.api.dto.OrderSnapshotDto;
import com.soldatia.center.api.dto.OrderStrategyDto;
import com.soldatia.center.api.dto.StrategyCheckResultDto;
import com.soldatia.center.api.dto.StrategyRuleDto;
import com.soldatia.center.api.enums.PayTypeEnum;
import com.soldatia.center.api.enums.ShotOrder.ShotOrderFieldEnum;
import com.soldatia.center.api.enums.ShotOrder.ShotOrderFieldEnumAdapter;
import com.soldatia.center.api.enums.ShotOrder.ShotOrderHandlerEnum;
import com.soldatia.center.api.enums.ShotOrder.StrategyType;
import com.soldatia.center.biz.engine.handler.StrategyRuleHandler;
import com.soldatia.center.biz.service.order.OrderStrategyCheckService;
import com.soldatia.center.biz.service.order.OrderStrategyService;
import com.soldatia.center.common.dao.QihoAnticheateDAO;
import com.soldatia.center.common.entity.order.QihoAnticheateEntity;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * A strategy hits an order when it holds for the order's merchant and every one of its rules
 * holds (StrategyRuleHandler); a strategy whose rules can't be used is skipped.
 */
@Service
public class OrderStrategyCheckServiceImpl implements OrderStrategyCheckService {

    /**
     * These properties belong to the order itself and must not be overwritten when item or channel
     * fields are copied onto the snapshot.
     */
    private static final String[] NOT_FROM_ORDER = {"id", "orderId", "gmtCreate", "gmtModified"};

    @Resource
    private OrderStrategyService orderStrategyService;

    @Resource
    private StrategyRuleHandler strategyRuleHandler;

    @Resource
    private QihoAnticheateDAO qihoAnticheateDAO;

    @Override
    public StrategyCheckResultDto checkStrategyAheadOrder(OrderDto order, ChannelInfoDto channelInfo, String payType) {
        OrderSnapshotDto snapshot = new OrderSnapshotDto();
        // Order fields go in first, and item and then channel fields overwrite any property of the
        // same name except the excluded ones.
        BeanUtils.copyProperties(order, snapshot);
        if (order.getOrderItem() != null) {
            BeanUtils.copyProperties(order.getOrderItem(), snapshot, NOT_FROM_ORDER);
        }
        // The channel's remaining time goes to the rule handler as a separate argument and stays
        // null without channel info.
        Integer remainTime = null;
        if (channelInfo != null) {
            BeanUtils.copyProperties(channelInfo, snapshot, NOT_FROM_ORDER);
            // The channel's aCid has to be set by hand into tuiaCid, because copyProperties only
            // matches by name.
            snapshot.setTuiaCid(channelInfo.getaCid());
            remainTime = channelInfo.getRemainTime();
        }
        snapshot.setPayType(payType);

        StrategyCheckResultDto result = new StrategyCheckResultDto();
        for (OrderStrategyDto strategy : orderStrategyService.findOnlineStrategyByType(StrategyType.AHEAD_PREVENT_ORDER)) {
            // 在线支付策略只拦截货到付款的订单
            if (ShotOrderHandlerEnum.ONLINE_PAY.getVal().equals(strategy.getHandlerName())
                    && !PayTypeEnum.COD.getCode().equals(payType)) {
                continue;
            }
            // A non-null list means the strategy hit, and the list holds the rules that hit.
            List<StrategyRuleDto> rules = strategyRuleHandler.hitRules(strategy, snapshot, remainTime);
            if (rules != null) {
                // The first strategy that hits wins and the search stops; the fail text comes from
                // the field of the first hit rule.
                result.setCheckResult(true);
                result.setStrategyId(strategy.getId());
                result.setStrategyName(strategy.getStrategyName());
                result.setHandlerName(strategy.getHandlerName());
                result.setFailText(ShotOrderFieldEnumAdapter.getFailOrderText(ShotOrderFieldEnum.fromVal(rules.get(0).getFieldName())));
                return result;
            }
        }
        // With no hit the result keeps its defaults, with no strategy id set.
        return result;
    }

    @Override
    public void checkStrategyAndRecordLog(OrderSnapshotDto orderSnapshot) {
        // Unlike the ahead check, every strategy that hits is recorded, one row per strategy name,
        // and no remaining time is passed.
        for (OrderStrategyDto strategy : orderStrategyService.findOnlineStrategyByType(StrategyType.SHOT_ORDER)) {
            if (strategyRuleHandler.hitRules(strategy, orderSnapshot, null) != null) {
                QihoAnticheateEntity record = new QihoAnticheateEntity();
                record.setOrderId(orderSnapshot.getOrderId());
                record.setRule(strategy.getStrategyName());
                qihoAnticheateDAO.insert(record);
            }
        }
    }
}
