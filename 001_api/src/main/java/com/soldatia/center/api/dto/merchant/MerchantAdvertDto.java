package com.soldatia.center.api.dto.merchant;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An advert of the ad platform and the merchant it is linked to (null while unlinked), with what
 * it consumed in a period where a query sums it (hundredths of a yuan).
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MerchantAdvertDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long merchantId;
    private Long advertId;
    private String advertName;
    private Long consumeTotal;
}
