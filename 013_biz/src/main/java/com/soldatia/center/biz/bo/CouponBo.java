/*
 * Runs bulk writes of coupon-consumer rows and coupon-active rows in the background. Each batch
 * method takes a runnable bean from the Spring context, loads the list into it and submits it to
 * the injected executor, so the caller returns before the work runs. Spring stores the context
 * through setApplicationContext, and both batch methods depend on it.
 */
package com.soldatia.center.biz.bo;

import com.soldatia.center.biz.runnable.CouponActiveRunnable;
import com.soldatia.center.biz.runnable.CouponRunnable;
import com.soldatia.center.common.entity.coupon.QihoCouponActiveEntity;
import com.soldatia.center.common.entity.coupon.QihoCouponConsumerEntity;

import java.util.List;
import java.util.concurrent.ExecutorService;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Service;

@Service
public class CouponBo implements ApplicationContextAware{
    private ApplicationContext context;
    @Resource
    private ExecutorService executorService;

    public void batchInsertCoupon(List<QihoCouponConsumerEntity> couponConsumerEntityList) {
        // An empty or null list returns at once, and no task is scheduled.
        if (CollectionUtils.isEmpty(couponConsumerEntityList)) {
            return;
        }
        // The runnable comes from the context rather than from new, so Spring has wired it. Its
        // params are set before submit because the task reads them when the executor runs it.
        CouponRunnable runnable = context.getBean(CouponRunnable.class);
        runnable.setParams(couponConsumerEntityList);
        executorService.submit(runnable);
    }

    public void batchInsertCouponActive(List<QihoCouponActiveEntity> couponActiveEntities, Boolean flag) {
        if (CollectionUtils.isEmpty(couponActiveEntities)) {
            return;
        }
        CouponActiveRunnable runnable = context.getBean(CouponActiveRunnable.class);
        runnable.setParams(couponActiveEntities);
        // The flag is passed on unchanged; this class never checks it.
        runnable.setFlagInsertOrDelete(flag);
        executorService.submit(runnable);
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        this.context = applicationContext;
    }
}
