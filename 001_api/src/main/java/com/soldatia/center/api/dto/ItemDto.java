package com.soldatia.center.api.dto;

import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An item as listed: its own columns, its ext params, and the stock and price figures worked out
 * from its SKUs (prices in cents).
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ItemDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String itemName;

    private String itemShortName;

    private String itemNo;

    private String itemStatus;

    private Long topCategoryId;

    private String delivery;

    private String priceText;

    private Boolean deleted;

    /** The merchant the item belongs to; a query condition on listing. */
    private Long merchantId;

    /** The item this one was copied from, if any. */
    private Long originItemId;

    private Long stock;

    private Long enableStock;

    private Integer minPrice;

    private Integer minOriginalPrice;

    private Integer minSkuOriginalPrice;

    private Integer minSkuPriceDiff;

    private Integer maxPriceDiff;

    private Integer maxPriceDiffPrice;

    private Integer maxPriceDiffOriginalPrice;

    private Boolean isRecommend;

    private Map<String, String> extParam;

    /** The ext param under the key, or null when there are no ext params. */
    public String getExtParamValue(String key) {
        return extParam == null ? null : extParam.get(key);
    }
}
