package com.soldatia.center.common.entityd.qiho.order;

import lombok.Data;

/**
 * A row of user_order: which user placed which order, and from where.
 */
@Data
public class UserOrderEntity {

    private Long id;

    private Long userId;

    private String orderId;

    private Integer orderSource;
}
