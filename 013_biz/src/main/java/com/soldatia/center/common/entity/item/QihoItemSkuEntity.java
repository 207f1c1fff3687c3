package com.soldatia.center.common.entity.item;

import com.soldatia.center.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of tb_qiho_item_sku (prices in cents). stock is no column: it is read from the stock service by stockId.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QihoItemSkuEntity extends BaseEntity {

    private Long itemId;

    private String skuNo;

    private String skuName;

    private Long stockId;

    private Integer sellingPrice;

    private Integer originalPrice;

    private Integer costPrice;

    private Boolean skuEnable;

    private Boolean deleted;

    private Long stock;
}
