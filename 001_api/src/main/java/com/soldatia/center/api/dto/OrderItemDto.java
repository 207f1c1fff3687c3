/*
 * Carries the item line nested in OrderDto. It holds the item and SKU bought, with their numbers
 * and names kept on the line itself, plus the quantity and the unit selling and cost prices.
 */
package com.soldatia.center.api.dto;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The item line of an order.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OrderItemDto extends BaseDto {

    private static final long serialVersionUID = 1L;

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
