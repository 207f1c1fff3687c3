package com.soldatia.center.biz.service.blacklist;

import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.bklist.BlackListStrategyDto;

import java.util.List;

/**
 * Per-merchant blacklist strategies.
 */
public interface BlackListStrategyService {
    /**
     * 查询商户策略
     * @param merchantId
     * @return
     */
    List<BlackListStrategyDto> listByMerchantId(Long merchantId);

    /**
     * 商户创建黑名单策略信息
     * @param strategyDto
     * @return
     */
    ResultDto<Boolean> createBlackStrategy(BlackListStrategyDto strategyDto);

    /**
     * 删除
     * @param id
     * @return
     */
    ResultDto<Boolean> deleteBlackListStrategy(Long id, String operator);

    /**
     * 修改黑名单策略
     * @param strategyDto
     * @return
     */
    ResultDto<Boolean> updateBlackListStrategy(BlackListStrategyDto strategyDto);

    /**
     * 通过策略ID查询
     * @param id
     * @return
     */
    BlackListStrategyDto findById(Long id);
}
