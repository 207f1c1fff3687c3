/*
 * Ties one item to the merchant that sells it; gmtCreator and gmtModifier hold the numeric ids of
 * whoever created or last changed the link.
 */
package com.soldatia.center.api.dto.merchant;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The link of an item to its merchant.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ItemMerchantDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long itemId;

    private Long merchantId;

    private Long gmtCreator;

    private Long gmtModifier;
}
