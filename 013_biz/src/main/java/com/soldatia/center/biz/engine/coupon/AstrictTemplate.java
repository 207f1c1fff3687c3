package com.soldatia.center.biz.engine.coupon;

import com.soldatia.center.api.enums.coupon.AstrictMark;

import org.springframework.beans.factory.InitializingBean;

/**
 * One limit of coupons: an activity's rule for taking its coupons, or a coupon's condition of use.
 * Each template registers itself with AstrictContextDecider under its mark.
 */
public abstract class AstrictTemplate implements InitializingBean {

    /**
     * The limit this template checks.
     */
    public abstract AstrictMark getAstrictMark();

    /**
     * True when the context passes the limit.
     */
    public abstract Boolean astrictProcess(AstrictContext context);

    @Override
    public void afterPropertiesSet() {
        AstrictContextDecider.registAstrict(getAstrictMark(), this);
    }
}
