package com.soldatia.center.common.entity.order;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_order_item_info: the item line of an order.
 */
@Data
public class QihoOrderItemInfoEntity {

    private Long id;
    private String orderId;
    private Long itemId;
    private String itemName;
    private String itemShortName;
    private String itemNo;
    private Long skuId;
    private String skuNo;
    private String skuName;
    private Integer quantity;
    private Integer sellingPrice;
    private Integer costPrice;
    private Date gmtCreate;
    private Date gmtModified;
}
