package com.soldatia.center.api.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A SKU of an item; stock is read from the stock service by stockId, stockChanges is the change an
 * edit makes to it.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ItemSkuDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long itemId;

    private String skuNo;

    private String skuName;

    private Long stockId;

    private Long stock;

    private Long stockChanges;

    private Integer sellingPrice;

    private Integer originalPrice;

    private Integer costPrice;

    private Boolean skuEnable;
}
