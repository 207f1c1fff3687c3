/*
 * Scheduled job that, behind the base class's environment and skip-flag gate, passes each run to
 * OrderTaskService.syncFundOrderStatus to query orders whose fund status is not yet final.
 */
package com.soldatia.center.biz.job;

import com.dangdang.ddframe.job.api.JobExecutionMultipleShardingContext;
import com.soldatia.center.biz.service.order.OrderTaskService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 对资金未更新最终状态的订单状态进行查询
 */
@Component
public class FundOrderStatusQueryJob extends AbstractQihoSimpleElasticJob{

    @Autowired
    private OrderTaskService orderTaskService;

    @Override
    protected void doProcess(JobExecutionMultipleShardingContext shardingContext) {
        orderTaskService.syncFundOrderStatus();
    }
}
