package com.soldatia.center.api.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The ext row of an item: its detail text and its ext params as a JSON object.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ItemAdvertDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long itemId;

    private String detail;

    private String extParam;
}
