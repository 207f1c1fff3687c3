package com.soldatia.center.biz.runnable;

import com.soldatia.center.common.dao.coupon.QihoCouponConsumerDAO;
import com.soldatia.center.common.entity.coupon.QihoCouponConsumerEntity;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Writes one batch of consumers' coupons. Prototype scope: one instance a batch, params set
 * before it is submitted.
 */
@Component
@Scope("prototype")
public class CouponRunnable implements Runnable {

    @Resource
    private QihoCouponConsumerDAO qihoCouponConsumerDAO;

    private List<QihoCouponConsumerEntity> params;

    public void setParams(List<QihoCouponConsumerEntity> params) {
        this.params = params;
    }

    @Override
    public void run() {
        qihoCouponConsumerDAO.batchInsert(params);
    }
}
