package com.soldatia.center.common.entity.order;

import com.soldatia.center.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of tb_qiho_order_discount: the coupon an order used and the amount it took off, in cents.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QihoOrderDiscountEntity extends BaseEntity {

    private String orderId;
    private Long couponId;
    private Integer discountAmt;
}
