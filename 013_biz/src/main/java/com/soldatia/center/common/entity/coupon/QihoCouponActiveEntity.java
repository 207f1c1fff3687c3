/*
 * Links one coupon to one activity by id. equals also compares the inherited id and timestamps.
 */
package com.soldatia.center.common.entity.coupon;

import com.soldatia.center.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of tb_qiho_coupon_active.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QihoCouponActiveEntity extends BaseEntity {

    private Long activeId;

    private Long couponId;
}
