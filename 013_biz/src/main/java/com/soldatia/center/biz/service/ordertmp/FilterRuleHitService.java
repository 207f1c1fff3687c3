package com.soldatia.center.biz.service.ordertmp;

import java.util.List;
import java.util.Map;

/**
 * Logs filter rule hits per order. The batch lookup maps each order id to its hit rules.
 */
public interface FilterRuleHitService {

    /**
     * 插入订单过滤规则命中日志
     * @param orderId
     * @param ruleCode
     */
    void insert(String orderId,String ruleCode,String reuleName);


    /**
     * 批量获取订单命中的规则
     * @param orderIds
     * @return
     */
    public Map<String,List<String>> batchFindFilterRuleHit(List<String> orderIds);

}
