package com.soldatia.center.api.dto.item;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A buyer's evaluation shown on an item's page, in the order of sort.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ItemEvaluateDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long itemId;

    private String consumerName;

    private String content;

    private Integer sort;
}
