package com.soldatia.center.biz.service.impl.order;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.soldatia.center.api.dto.ChannelInfoDto;
import com.soldatia.center.api.dto.OrderDto;
import com.soldatia.center.api.dto.OrderSnapshotDto;
import com.soldatia.center.api.dto.OrderStrategyDto;
import com.soldatia.center.api.dto.StrategyCheckResultDto;
import com.soldatia.center.api.dto.StrategyRuleDto;
import com.soldatia.center.api.dto.resultbase.ResultBase;
import com.soldatia.center.api.enums.PayTypeEnum;
import com.soldatia.center.api.enums.ShotOrder.ShotOrderFieldEnum;
import com.soldatia.center.api.enums.ShotOrder.ShotOrderFieldEnumAdapter;
import com.soldatia.center.api.enums.ShotOrder.ShotOrderHandlerEnum;
import com.soldatia.center.api.enums.ShotOrder.ShotOrderRuleEnum;
import com.soldatia.center.api.enums.ShotOrder.StrategyType;
import com.soldatia.center.api.enums.StrategyUseType;
import com.soldatia.center.biz.service.order.OrderStrategyCheckService;
import com.soldatia.center.biz.service.order.OrderStrategyService;
import com.soldatia.center.biz.service.order.StrategyMerchantService;
import com.soldatia.center.common.dao.QihoAnticheateDAO;
import com.soldatia.center.common.dao.QihoOrderSnapshotDAO;
import com.soldatia.center.common.entity.order.QihoAnticheateEntity;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * A strategy hits an order when it holds for the order's merchant and every one of its rules
 * holds. A rule reads one field of the order (ShotOrderFieldEnum) and compares it with its
 * threshold (ShotOrderRuleEnum); the field must be one the strategy's type offers and the
 * comparison one the field accepts, or the strategy is skipped. Repeat-order fields count the
 * other orders that share the key.
 */
@Service
public class OrderStrategyCheckServiceImpl implements OrderStrategyCheckService {

    private static final Logger LOG = LoggerFactory.getLogger(OrderStrategyCheckServiceImpl.class);

    private static final String[] NOT_FROM_ORDER = {"id", "orderId", "gmtCreate", "gmtModified"};

    @Resource
    private OrderStrategyService orderStrategyService;

    @Resource
    private StrategyMerchantService strategyMerchantService;

    @Resource
    private QihoOrderSnapshotDAO qihoOrderSnapshotDAO;

    @Resource
    private QihoAnticheateDAO qihoAnticheateDAO;

    @Override
    public StrategyCheckResultDto checkStrategyAheadOrder(OrderDto order, ChannelInfoDto channelInfo, String payType) {
        OrderSnapshotDto snapshot = new OrderSnapshotDto();
        BeanUtils.copyProperties(order, snapshot);
        if (order.getOrderItem() != null) {
            BeanUtils.copyProperties(order.getOrderItem(), snapshot, NOT_FROM_ORDER);
        }
        Integer remainTime = null;
        if (channelInfo != null) {
            BeanUtils.copyProperties(channelInfo, snapshot, NOT_FROM_ORDER);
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
            List<StrategyRuleDto> rules = hitRules(strategy, snapshot, remainTime);
            if (rules != null) {
                result.setCheckResult(true);
                result.setStrategyId(strategy.getId());
                result.setStrategyName(strategy.getStrategyName());
                result.setHandlerName(strategy.getHandlerName());
                result.setFailText(ShotOrderFieldEnumAdapter.getFailOrderText(ShotOrderFieldEnum.fromVal(rules.get(0).getFieldName())));
                return result;
            }
        }
        return result;
    }

    @Override
    public void checkStrategyAndRecordLog(OrderSnapshotDto orderSnapshot) {
        for (OrderStrategyDto strategy : orderStrategyService.findOnlineStrategyByType(StrategyType.SHOT_ORDER)) {
            if (hitRules(strategy, orderSnapshot, null) != null) {
                QihoAnticheateEntity record = new QihoAnticheateEntity();
                record.setOrderId(orderSnapshot.getOrderId());
                record.setRule(strategy.getStrategyName());
                qihoAnticheateDAO.insert(record);
            }
        }
    }

    /** The rules of the strategy when it hits the order, else null. */
    private List<StrategyRuleDto> hitRules(OrderStrategyDto strategy, OrderSnapshotDto order, Integer remainTime) {
        boolean partMerchant = StrategyUseType.PART.equals(StrategyUseType.findByValue(strategy.getUseType()));
        if (partMerchant && strategyMerchantService.find(order.getMerchantId(), strategy.getId()) == null) {
            return null;
        }
        ResultBase<List<StrategyRuleDto>> rules = validateRules(strategy);
        if (!rules.hasSuccessValue()) {
            LOG.warn(rules.getErrorMsg());
            return null;
        }
        for (StrategyRuleDto rule : rules.getValue()) {
            rule.setPartMerchant(partMerchant);
            ResultBase<Boolean> checked = checkRule(rule, order, remainTime);
            if (!checked.hasSuccessValue()) {
                LOG.warn("策略规则校验失败 msg={} strategyName={} ruleName={} fieldName={}", checked.getErrorMsg(),
                        strategy.getStrategyName(), rule.getRuleName(), rule.getFieldName());
                return null;
            }
            if (!checked.getValue()) {
                return null;
            }
        }
        return rules.getValue();
    }

    private ResultBase<List<StrategyRuleDto>> validateRules(OrderStrategyDto strategy) {
        List<StrategyRuleDto> rules;
        try {
            rules = JSON.parseArray(strategy.getStrategyRule(), StrategyRuleDto.class);
        } catch (JSONException e) {
            return ResultBase.errorReturn("策略规则格式错误 strategyId=" + strategy.getId());
        }
        if (CollectionUtils.isEmpty(rules)) {
            return ResultBase.errorReturn("策略没有规则 strategyId=" + strategy.getId());
        }
        List<ShotOrderFieldEnum> fields = ShotOrderFieldEnumAdapter.listOrderField(strategy.getStrategyType());
        for (StrategyRuleDto rule : rules) {
            ShotOrderFieldEnum field = ShotOrderFieldEnum.fromVal(rule.getFieldName());
            if (field == null || !fields.contains(field)
                    || !ShotOrderFieldEnumAdapter.listRule(field).contains(ShotOrderRuleEnum.fromVal(rule.getRuleName()))) {
                return ResultBase.errorReturn("策略规则配置有误 strategyId=" + strategy.getId() + " field=" + rule.getFieldName()
                        + " rule=" + rule.getRuleName());
            }
        }
        return ResultBase.rightReturn(rules);
    }

    private ResultBase<Boolean> checkRule(StrategyRuleDto rule, OrderSnapshotDto order, Integer remainTime) {
        Object value;
        switch (ShotOrderFieldEnum.fromVal(rule.getFieldName())) {
            case TUIA_ID:
                value = order.getTuiaId();
                break;
            case PLACE_ORDER_TIME:
                value = remainTime;
                break;
            case LEAVE_WORDS:
                value = order.getMessage();
                break;
            case COUNT_QUANTITY:
                value = order.getQuantity();
                break;
            case CONSUMER_NAME:
                value = order.getConsumerName();
                break;
            case ADDRESS:
                value = order.getAddress();
                break;
            case SKU_NO:
                value = order.getItemNo();
                break;
            case ITEM_ID:
                value = order.getItemId();
                break;
            case ADRESS_LENGTH:
                value = StringUtils.length(order.getAddress());
                break;
            case REPEAT_ORDER_PHONE:
            case REPEAT_ORDER_PHONE_MERCHANT:
                value = countOthers(order.getMobile(), order, order.getMobile(), order.getMerchantId(), null, null, null, null);
                break;
            case REPEAT_ORDER_ALL_MERCHANT:
                value = countOthers(order.getMobile(), order, order.getMobile(), null, null, null, null, null);
                break;
            case REPEAT_ORDER_PHONE_ITEM:
                value = countOthers(order.getMobile(), order, order.getMobile(), null, order.getItemId(), null, null, null);
                break;
            case REPEAT_ORDER_TUIAID:
                value = countOthers(order.getTuiaId(), order, null, null, null, order.getTuiaId(), null, null);
                break;
            case REPEAT_ORDER_TUIACID:
                value = countOthers(order.getTuiaCid(), order, null, null, null, null, order.getTuiaCid(), null);
                break;
            case REPEAT_ORDER_IP:
                value = countOthers(order.getIp(), order, null, null, null, null, null, order.getIp());
                break;
            default:
                return ResultBase.errorReturn("不支持的规则字段 " + rule.getFieldName());
        }
        return ShotOrderRuleEnum.fromVal(rule.getRuleName()).valuteOrderByQuery(rule.getThreshold(), value);
    }

    /** The number of other orders that share the key, or null when the order has no such key. */
    private Integer countOthers(String key, OrderSnapshotDto order, String mobile, Long merchantId, Long itemId,
            String tuiaId, String tuiaCid, String ip) {
        if (StringUtils.isBlank(key)) {
            return null;
        }
        return qihoOrderSnapshotDAO.countOrders(mobile, merchantId, itemId, tuiaId, tuiaCid, ip, order.getOrderId());
    }
}
