package com.soldatia.center.common.entity.item;

import com.soldatia.center.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of tb_qiho_item. merchantId is no column: it narrows item queries to one merchant's items (tb_qiho_item_merchant).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QihoItemEntity extends BaseEntity {

    private String itemName;

    private String itemShortName;

    private String itemNo;

    private String itemStatus;

    private Long topCategoryId;

    private String delivery;

    private String priceText;

    private Boolean deleted;

    private Long gmtCreator;

    private Long gmtModifier;

    private Long merchantId;
}
