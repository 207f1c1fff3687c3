package com.soldatia.center.api.dto;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * A node of an A/B test on an item's SKUs: the test prices of the item's SKUs, under a metadata key.
 */
@Data
public class AbTestSkuDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long itemId;

    private String metadataKey;

    private List<ItemSkuDto> skuList;

    private Date gmtCreate;

    private Date gmtModified;
}
