/*
 * Each scheduled run hands the whole job to OrderTaskService.closeOverTimeOrder, with no sharding,
 * logging or error handling of its own.
 */
package com.soldatia.center.biz.job;

import com.dangdang.ddframe.job.api.JobExecutionMultipleShardingContext;
import com.soldatia.center.biz.service.order.OrderTaskService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 关闭超时订单
 */
@Component
public class OrderOverTimeCloseJob extends AbstractQihoSimpleElasticJob{

    @Autowired
    private OrderTaskService orderTaskService;

    @Override
    protected void doProcess(JobExecutionMultipleShardingContext jobExecutionMultipleShardingContext) {
        orderTaskService.closeOverTimeOrder();
    }
}
