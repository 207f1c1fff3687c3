/*
 * The activity rule 新人专享: it passes only when the request's mobile has no coupon record in
 * QihoCouponConsumerDAO. It reads only the request, so it works with a context that has no coupon.
 */
package com.soldatia.center.biz.engine.coupon;

import com.soldatia.center.api.enums.coupon.ActiveRuleEnum;
import com.soldatia.center.api.enums.coupon.AstrictMark;
import com.soldatia.center.api.params.CouponConsumerQuery;
import com.soldatia.center.common.dao.coupon.QihoCouponConsumerDAO;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 新人专享: passes a mobile that has taken no coupon before.
 */
@Component
public class NewsAstrictTemplate extends AstrictTemplate {

    @Resource
    private QihoCouponConsumerDAO qihoCouponConsumerDAO;

    @Override
    public AstrictMark getAstrictMark() {
        return ActiveRuleEnum.NEWS;
    }

    @Override
    public Boolean astrictProcess(AstrictContext context) {
        // Only the mobile is set on the query, so a single earlier record of any coupon blocks the
        // rule. An empty result gives true.
        CouponConsumerQuery query = new CouponConsumerQuery();
        query.setMobile(context.getParams().getMobile());
        return qihoCouponConsumerDAO.findByQuery(query).isEmpty();
    }
}
