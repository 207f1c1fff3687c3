package com.soldatia.center.common.entity.merchant;

import com.soldatia.center.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of tb_qiho_item_merchant: the link of an item to its merchant.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QihoItemMerchantEntity extends BaseEntity {

    private Long itemId;

    private Long merchantId;

    private Long gmtCreator;

    private Long gmtModifier;

    private Boolean deleted;
}
