package com.soldatia.center.biz.engine.coupon;

import com.soldatia.center.api.params.AstrictCouponParams;
import com.soldatia.center.common.entity.coupon.QihoCouponConsumerEntity;

import lombok.Data;

/**
 * What a limit is checked against: the consumer's request and, for a condition of use, the
 * consumer's coupon.
 */
@Data
public class AstrictContext {

    private AstrictCouponParams params;

    private QihoCouponConsumerEntity couponConsumer;
}
