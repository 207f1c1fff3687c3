package com.soldatia.center.api.dto.order;

import com.soldatia.center.api.dto.SimpleIdAndNameDto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The strategies in force for a merchant's item: those for all merchants and those linked to the
 * merchant.
 */
@Data
public class StrategyMerchantItemDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long merchantId;
    private Long itemId;
    private List<SimpleIdAndNameDto> strategies;
}
