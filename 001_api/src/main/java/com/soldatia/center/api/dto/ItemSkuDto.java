package com.soldatia.center.api.dto;

import lombok.Data;

/**
 * One SKU of an item, with its selling price in cents.
 */
@Data
public class ItemSkuDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Integer sellingPrice;
}
