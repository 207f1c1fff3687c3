package com.soldatia.center.api.dto.warning;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A SKU whose stock is at or below its item's warning threshold. type: 1 low stock, 2 sold out.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class StockWarningDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long itemId;

    private String itemName;

    private String itemStatus;

    private Long skuId;

    private String skuName;

    private Long stockId;

    private Long stock;

    private Long threshold;

    private Integer type;
}
