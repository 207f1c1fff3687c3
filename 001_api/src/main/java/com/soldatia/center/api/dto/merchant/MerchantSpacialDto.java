package com.soldatia.center.api.dto.merchant;

import com.soldatia.center.api.dto.BaseDto;

/**
 * A merchant as the full merchant list shows it; no caller reads its members yet.
 */
public class MerchantSpacialDto extends BaseDto {

    private static final long serialVersionUID = 1L;
}
