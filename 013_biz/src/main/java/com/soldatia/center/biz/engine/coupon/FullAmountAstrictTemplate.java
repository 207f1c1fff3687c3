/*
 * The coupon condition 满额可用: it passes when selling price times quantity reaches the coupon's
 * employCondit. It needs a context that carries the consumer's coupon.
 */
package com.soldatia.center.biz.engine.coupon;

import com.soldatia.center.api.enums.coupon.AstrictMark;
import com.soldatia.center.api.enums.coupon.CouponAstrictEnum;
import com.soldatia.center.api.params.AstrictCouponParams;

import org.springframework.stereotype.Component;

/**
 * 满额可用: the order's amount, selling price times quantity, reaches the coupon's threshold.
 */
@Component
public class FullAmountAstrictTemplate extends AstrictTemplate {

    @Override
    public AstrictMark getAstrictMark() {
        return CouponAstrictEnum.FULL_AMOUNT;
    }

    @Override
    public Boolean astrictProcess(AstrictContext context) {
        AstrictCouponParams params = context.getParams();
        // The price is widened to long before multiplying so a large product cannot wrap. For
        // example, price 1500 and quantity 3 give 4500, which passes a threshold of 4000.
        long amount = (long) params.getSellingPrice() * params.getBuyNum();
        return amount >= context.getCouponConsumer().getEmployCondit();
    }
}
