/*
 * Runs one batch of coupon-activity links through the DAO: a batch insert when flagInsertOrDelete
 * is true, a batch delete otherwise. Prototype scope gives each batch its own instance, so params
 * and the flag are set on it before it runs.
 */
package com.soldatia.center.biz.runnable;

import com.soldatia.center.common.dao.coupon.QihoCouponActiveDAO;
import com.soldatia.center.common.entity.coupon.QihoCouponActiveEntity;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Links coupons to an activity (flag true) or unlinks them (otherwise), one batch an instance.
 */
@Component
@Scope("prototype")
public class CouponActiveRunnable implements Runnable {

    @Resource
    private QihoCouponActiveDAO qihoCouponActiveDAO;

    private List<QihoCouponActiveEntity> params;

    private Boolean flagInsertOrDelete;

    public void setParams(List<QihoCouponActiveEntity> params) {
        this.params = params;
    }

    public void setFlagInsertOrDelete(Boolean flagInsertOrDelete) {
        this.flagInsertOrDelete = flagInsertOrDelete;
    }

    @Override
    public void run() {
        // Only Boolean.TRUE inserts; a null flag deletes the batch, just as false does.
        if (Boolean.TRUE.equals(flagInsertOrDelete)) {
            qihoCouponActiveDAO.batchInsert(params);
        } else {
            qihoCouponActiveDAO.batchDelete(params);
        }
    }
}
