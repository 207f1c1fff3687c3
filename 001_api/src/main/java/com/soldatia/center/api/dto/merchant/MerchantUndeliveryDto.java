package com.soldatia.center.api.dto.merchant;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An area a merchant does not deliver to, by its area code.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MerchantUndeliveryDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long merchantId;

    private String areaNum;

    private String areaName;
}
