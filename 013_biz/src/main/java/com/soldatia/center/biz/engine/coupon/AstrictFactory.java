package com.soldatia.center.biz.engine.coupon;

import com.soldatia.center.api.params.AstrictCouponParams;
import com.soldatia.center.common.entity.coupon.QihoCouponConsumerEntity;

/**
 * Builds the contexts of the limits.
 */
public final class AstrictFactory {

    private AstrictFactory() {
    }

    /**
     * The context of an activity's rule: the request alone, no coupon.
     */
    public static AstrictContext createContextAsNotVerfiy(AstrictCouponParams params) {
        return createAstrictContext(params, null);
    }

    /**
     * The context of a coupon's condition of use.
     */
    public static AstrictContext createAstrictContext(AstrictCouponParams params, QihoCouponConsumerEntity couponConsumer) {
        AstrictContext context = new AstrictContext();
        context.setParams(params);
        context.setCouponConsumer(couponConsumer);
        return context;
    }
}
