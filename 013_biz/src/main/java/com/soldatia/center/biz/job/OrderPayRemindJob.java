/*
 * Each scheduled run logs a start line, runs OrderTaskService.remainOrderPay for the
 * pending-payment reminders, and then logs an end line.
 */
package com.soldatia.center.biz.job;

import com.dangdang.ddframe.job.api.JobExecutionMultipleShardingContext;
import com.soldatia.center.biz.service.order.OrderTaskService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 订单待支付提醒
 */
@Component
public class OrderPayRemindJob extends AbstractQihoSimpleElasticJob{

    private static Logger log = LoggerFactory.getLogger(OrderPayRemindJob.class);

    @Autowired
    private OrderTaskService orderTaskService;

    @Override
    protected void doProcess(JobExecutionMultipleShardingContext jobExecutionMultipleShardingContext) {
        log.info("OrderPayRemindJob execute start success");
        // An exception here skips the end log and propagates out of doProcess to the base class.
        orderTaskService.remainOrderPay();
        log.info("OrderPayRemindJob execute end successs");
    }
}
