package com.soldatia.center.biz.engine.coupon;

import com.soldatia.center.api.enums.coupon.AstrictMark;

import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * 优惠券限制决策器: finds the template of a limit.
 */
@Component
public class AstrictContextDecider {

    private static final Map<AstrictMark, AstrictTemplate> ASTRICT_MAP = new HashMap<>();

    /**
     * The template registered for the mark, null for an unknown or null mark.
     */
    public AstrictTemplate decidePayChannel(AstrictMark astrictMark) {
        return ASTRICT_MAP.get(astrictMark);
    }

    public static void registAstrict(AstrictMark astrictMark, AstrictTemplate astrictTemplate) {
        ASTRICT_MAP.put(astrictMark, astrictTemplate);
    }
}
