package com.soldatia.center.api.dto;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A SKU property of an item (e.g. colour) with its values.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SkuPropertyDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long itemId;

    private String propName;

    private List<SkuPropertyValueDto> values;
}
