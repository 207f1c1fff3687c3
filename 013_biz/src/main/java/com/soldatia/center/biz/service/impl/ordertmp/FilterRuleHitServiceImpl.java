/*
 * Records which filter rules an order hit, one row per hit, and reads them back for a batch of
 * orders, grouped by order id.
 */
package com.soldatia.center.biz.service.impl.ordertmp;

import com.soldatia.center.biz.service.ordertmp.FilterRuleHitService;
import com.soldatia.center.common.daoh.qiho.ordertmp.BaiqiFilterRuleHitMapper;
import com.soldatia.center.common.entityd.qiho.ordertmp.BaiqiFilterRuleHitEntity;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FilterRuleHitServiceImpl implements FilterRuleHitService {

    @Autowired
    private BaiqiFilterRuleHitMapper baiqiFilterRuleHitMapper;

    @Override
    public void insert(String orderId, String ruleCode, String reuleName) {
        BaiqiFilterRuleHitEntity entity = new BaiqiFilterRuleHitEntity();
        entity.setOrderId(orderId);
        entity.setRuleCode(ruleCode);
        // The rule name goes into the entity's rule field.
        entity.setRule(reuleName);
        baiqiFilterRuleHitMapper.insert(entity);
    }

    @Override
    public Map<String, List<String>> batchFindFilterRuleHit(List<String> orderIds) {
        // Null or empty input skips the query and returns an empty, unmodifiable map.
        if (CollectionUtils.isEmpty(orderIds)) {
            return Collections.emptyMap();
        }
        // Orders without hits get no key. For an order with two hits, the value lists both rule
        // names in the order the mapper returned them.
        return baiqiFilterRuleHitMapper.findByOrderIds(orderIds).stream().collect(Collectors.groupingBy(
                BaiqiFilterRuleHitEntity::getOrderId, Collectors.mapping(BaiqiFilterRuleHitEntity::getRule, Collectors.toList())));
    }
}
