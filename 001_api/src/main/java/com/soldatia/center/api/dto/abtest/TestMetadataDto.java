package com.soldatia.center.api.dto.abtest;

import java.util.Date;

import com.soldatia.center.api.dto.BaseDto;
import lombok.Data;

/**
 * One element an A/B test can vary on an item. By metadataType (MetadataTypeEnum) the value is the
 * price info (a JSON array of skuId/price pairs), the detail text, or the skin id; skinType is the
 * skin's use.
 */
@Data
public class TestMetadataDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long itemId;

    private String metadataType;

    private String metadataKey;

    private String metadataValue;

    private Integer skinType;

    private Date gmtCreate;

    private Date gmtModified;
}
