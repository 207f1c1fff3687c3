/*
 * Keeps one coupon's astrictRule as text, linked by couponId. equals includes the inherited
 * BaseEntity fields.
 */
package com.soldatia.center.common.entity.coupon;

import com.soldatia.center.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of tb_qiho_coupon_astrict.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QihoCouponAstrictEntity extends BaseEntity {

    private Long couponId;

    private String astrictRule;
}
