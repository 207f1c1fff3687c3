package com.soldatia.center.api.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A value of a SKU property (e.g. red).
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SkuPropertyValueDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long propId;

    private String valueName;
}
