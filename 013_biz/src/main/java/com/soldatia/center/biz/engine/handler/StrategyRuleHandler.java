/*
 * Decides whether an order strategy hits an order. validate parses the strategy's JSON rule list
 * and checks each rule's field and comparison against what the strategy type allows. hitRules
 * first checks the merchant scope, then sends each rule through handleRequest. handleRequest picks
 * the order value for the rule's field and lets the rule enum compare it with the threshold. A
 * strategy hits only when every rule returns true; a miss and an error both give null.
 * Repeat-order fields count other orders through the snapshot DAO.
 */
package com.soldatia.center.biz.engine.handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.soldatia.center.api.dto.OrderSnapshotDto;
import com.soldatia.center.api.dto.OrderStrategyDto;
import com.soldatia.center.api.dto.StrategyRuleDto;
import com.soldatia.center.api.dto.resultbase.ResultBase;
import com.soldatia.center.api.enums.ShotOrder.ShotOrderFieldEnum;
import com.soldatia.center.api.enums.ShotOrder.ShotOrderFieldEnumAdapter;
import com.soldatia.center.api.enums.ShotOrder.ShotOrderRuleEnum;
import com.soldatia.center.api.enums.StrategyUseType;
import com.soldatia.center.biz.engine.BaseHandler;
import com.soldatia.center.biz.engine.Factory.ProcessFaceory;
import com.soldatia.center.biz.engine.ProcessContext;
import com.soldatia.center.biz.service.order.StrategyMerchantService;
import com.soldatia.center.common.dao.QihoOrderSnapshotDAO;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * The rules of the strategies. A rule reads one field of the order (ShotOrderFieldEnum) and
 * compares it with its threshold (ShotOrderRuleEnum); the field must be one the strategy's type
 * offers and the comparison one the field accepts. Repeat-order fields count the other orders that
 * share the key.
 */
@Component
public class StrategyRuleHandler implements BaseHandler {

    private static final Logger LOG = LoggerFactory.getLogger(StrategyRuleHandler.class);

    @Resource
    private QihoOrderSnapshotDAO qihoOrderSnapshotDAO;

    @Resource
    private StrategyMerchantService strategyMerchantService;

    /** The rules of the strategy, or an error when they are missing or not allowed. */
    public ResultBase<List<StrategyRuleDto>> validate(OrderStrategyDto strategy) {
        List<StrategyRuleDto> rules;
        try {
            // Malformed JSON throws JSONException and is turned into an error. A null or empty
            // list falls to the emptiness check below.
            rules = JSON.parseArray(strategy.getStrategyRule(), StrategyRuleDto.class);
        } catch (JSONException e) {
            return ResultBase.errorReturn("策略规则格式错误 strategyId=" + strategy.getId());
        }
        if (CollectionUtils.isEmpty(rules)) {
            return ResultBase.errorReturn("策略没有规则 strategyId=" + strategy.getId());
        }
        // The fields this strategy type may read; any rule naming another field fails validation.
        List<ShotOrderFieldEnum> fields = ShotOrderFieldEnumAdapter.listOrderField(strategy.getStrategyType());
        for (StrategyRuleDto rule : rules) {
            ShotOrderFieldEnum field = ShotOrderFieldEnum.fromVal(rule.getFieldName());
            // Each rule must name a known field, that field must be offered by the type, and the
            // rule's comparison must be one the field accepts. The first rule that fails ends
            // validation with an error naming its field and rule.
            if (field == null || !fields.contains(field)
                    || !ShotOrderFieldEnumAdapter.listRule(field).contains(ShotOrderRuleEnum.fromVal(rule.getRuleName()))) {
                return ResultBase.errorReturn("策略规则配置有误 strategyId=" + strategy.getId() + " field=" + rule.getFieldName()
                        + " rule=" + rule.getRuleName());
            }
        }
        return ResultBase.rightReturn(rules);
    }

    /**
     * The rules of the strategy when it hits the order, else null: the strategy holds for the
     * order's merchant and every one of its rules holds; a strategy whose rules can't be used, or a
     * rule that can't be checked, does not hit. remainTime is the time the consumer stayed on the
     * page, when it is known.
     */
    public List<StrategyRuleDto> hitRules(OrderStrategyDto strategy, OrderSnapshotDto order, Integer remainTime) {
        // Only the PART use type restricts the strategy to merchants linked through
        // strategyMerchantService. Any other or unknown use type applies the strategy to every
        // merchant.
        boolean partMerchant = StrategyUseType.PART.equals(StrategyUseType.findByValue(strategy.getUseType()));
        // The merchant scope is checked before the rules are parsed, so a strategy that doesn't
        // hold for the merchant is never parsed.
        if (partMerchant && strategyMerchantService.find(order.getMerchantId(), strategy.getId()) == null) {
            return null;
        }
        ResultBase<List<StrategyRuleDto>> rules = validate(strategy);
        // A strategy whose rules are invalid is logged and treated as not hit.
        if (!rules.hasSuccessValue()) {
            LOG.warn(rules.getErrorMsg());
            return null;
        }
        for (StrategyRuleDto rule : rules.getValue()) {
            // The rules are parsed anew on each call, so setting the flag changes no object shared
            // between calls.
            rule.setPartMerchant(partMerchant);
            ProcessContext context = ProcessFaceory.createProcessContext(order, rule, strategy);
            context.setRemainTime(remainTime);
            // Rules are checked in list order. The first error or false answer returns at once, so
            // later rules, including their repeat-order counts, are not run.
            ResultBase<Boolean> checked = handleRequest(context);
            if (!checked.hasSuccessValue()) {
                LOG.warn("策略规则校验失败 msg={} strategyName={} ruleName={} fieldName={}", checked.getErrorMsg(),
                        strategy.getStrategyName(), rule.getRuleName(), rule.getFieldName());
                return null;
            }
            if (!checked.getValue()) {
                return null;
            }
        }
        // A hit returns the parsed rules, a list that is never empty because validate rejects an
        // empty one.
        return rules.getValue();
    }

    @Override
    public ResultBase<Boolean> handleRequest(ProcessContext context) {
        StrategyRuleDto rule = context.getStrategyRule();
        OrderSnapshotDto order = context.getOrderSnapshot();
        Object value;
        // The rule's field name must resolve to a known field, as hitRules ensures through
        // validate. A switch over a null enum throws a NullPointerException.
        switch (ShotOrderFieldEnum.fromVal(rule.getFieldName())) {
            case TUIA_ID:
                value = order.getTuiaId();
                break;
            case PLACE_ORDER_TIME:
                // The stay time comes from the context rather than the order, and is null when the
                // caller doesn't know it.
                value = context.getRemainTime();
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
                // StringUtils.length gives 0 for a null address.
                value = StringUtils.length(order.getAddress());
                break;
            // Both fields count orders with the same mobile within the order's own merchant.
            case REPEAT_ORDER_PHONE:
            case REPEAT_ORDER_PHONE_MERCHANT:
                // The first argument only decides the blank check; the rest are the count's
                // filters. For example, mobile M at merchant 7 counts orders with mobile M at
                // merchant 7.
                value = countOthers(order.getMobile(), order, order.getMobile(), order.getMerchantId(), null, null, null, null);
                break;
            case REPEAT_ORDER_ALL_MERCHANT:
                // The same mobile across all merchants, with no merchant filter.
                value = countOthers(order.getMobile(), order, order.getMobile(), null, null, null, null, null);
                break;
            case REPEAT_ORDER_PHONE_ITEM:
                // The same mobile and the same item, across all merchants.
                value = countOthers(order.getMobile(), order, order.getMobile(), null, order.getItemId(), null, null, null);
                break;
            case REPEAT_ORDER_TUIAID:
                // Orders that share the order's tuiaId.
                value = countOthers(order.getTuiaId(), order, null, null, null, order.getTuiaId(), null, null);
                break;
            case REPEAT_ORDER_TUIACID:
                // Orders that share the order's tuiaCid.
                value = countOthers(order.getTuiaCid(), order, null, null, null, null, order.getTuiaCid(), null);
                break;
            case REPEAT_ORDER_IP:
                // Orders that share the order's IP.
                value = countOthers(order.getIp(), order, null, null, null, null, null, order.getIp());
                break;
            // A known field with no case here gives an error, which hitRules logs and treats as a
            // miss.
            default:
                return ResultBase.errorReturn("不支持的规则字段 " + rule.getFieldName());
        }
        // The value can be null, for example with a blank key or an unknown stay time; the rule
        // enum decides how a null compares with the threshold.
        return ShotOrderRuleEnum.fromVal(rule.getRuleName()).valuteOrderByQuery(rule.getThreshold(), value);
    }

    /** The number of other orders that share the key, or null when the order has no such key. */
    private Integer countOthers(String key, OrderSnapshotDto order, String mobile, Long merchantId, Long itemId,
            String tuiaId, String tuiaCid, String ip) {
        // A blank key runs no query and gives null.
        if (StringUtils.isBlank(key)) {
            return null;
        }
        // The order's own id is passed so that the count covers the other orders only.
        return qihoOrderSnapshotDAO.countOrders(mobile, merchantId, itemId, tuiaId, tuiaCid, ip, order.getOrderId());
    }
}
