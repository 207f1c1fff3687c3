package com.soldatia.center.common.entity.order;

import com.soldatia.center.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of tb_qiho_order_item_info: the item and SKU an order bought.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QihoOrderItemInfoEntity extends BaseEntity {

    private String orderId;

    private Long itemId;

    private Long skuId;
}
