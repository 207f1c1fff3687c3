package com.soldatia.center.biz.service.order;

import com.soldatia.center.api.dto.SimpleIdAndNameDto;
import com.soldatia.center.common.entityd.qiho.order.StrategyMerchantEntity;

import java.util.List;

/**
 * The merchants linked to the strategies that hold for some merchants only.
 */
public interface StrategyMerchantService {

    /** The link of a merchant to a strategy, or null when they are not linked. */
    StrategyMerchantEntity find(Long merchantId, Long strategyId);

    /** The merchants linked to a strategy. */
    List<SimpleIdAndNameDto> findMerchants(Long strategyId);

    /** Links the merchants to a strategy in place of those it had. */
    void saveMerchants(Long strategyId, List<SimpleIdAndNameDto> merchants);

    /** Unlinks a merchant from a strategy; true when a link was removed. */
    Boolean delMerchantStrategy(Long merchantId, Long strategyId);
}
