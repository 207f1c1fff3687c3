/*
 * Carries an item's own columns as a serializable Lombok data object. Unlike ItemDto, it has no
 * merchant, ext params or stock and price figures worked out from SKUs.
 */
package com.soldatia.center.api.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An item's own columns, without SKUs or ext params.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ItemSimpleDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String itemName;

    private String itemShortName;

    private String itemNo;

    private String itemStatus;

    private Long topCategoryId;

    private Boolean deleted;
}
