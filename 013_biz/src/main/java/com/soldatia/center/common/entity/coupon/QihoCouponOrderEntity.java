/*
 * Links an order, by its string orderId, to one coupon. equals also compares the inherited id and
 * timestamps.
 */
package com.soldatia.center.common.entity.coupon;

import com.soldatia.center.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of tb_qiho_coupon_order.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QihoCouponOrderEntity extends BaseEntity {

    private String orderId;

    private Long couponId;
}
