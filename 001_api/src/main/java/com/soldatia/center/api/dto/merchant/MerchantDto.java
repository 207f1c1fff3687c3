package com.soldatia.center.api.dto.merchant;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A merchant; delivery is how it ships (a DeliveryEnum code).
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MerchantDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String merchantName;

    private String delivery;
}
