/*
 * The coupon condition with no threshold, registered under CouponAstrictEnum.NONE. It passes every
 * context.
 */
package com.soldatia.center.biz.engine.coupon;

import com.soldatia.center.api.enums.coupon.AstrictMark;
import com.soldatia.center.api.enums.coupon.CouponAstrictEnum;

import org.springframework.stereotype.Component;

/**
 * 无门槛: every order may use the coupon.
 */
@Component
public class NoneAstrictTemplate extends AstrictTemplate {

    @Override
    public AstrictMark getAstrictMark() {
        return CouponAstrictEnum.NONE;
    }

    @Override
    public Boolean astrictProcess(AstrictContext context) {
        // Neither the request nor the coupon is read, so a context with a null coupon passes too.
        return Boolean.TRUE;
    }
}
