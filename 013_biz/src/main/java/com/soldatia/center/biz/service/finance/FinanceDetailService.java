/*
 * Declares finance detail operations: paged detail queries by free-text parameters, by merchant or
 * by agent, inserting a detail with a Long result, lookup by type and partner trade number, and
 * historical-balance paging, syncing and counts.
 */
package com.soldatia.center.biz.service.finance;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.finance.FinanceDetailDto;
import com.soldatia.center.api.dto.finance.HistoricalBalanceDto;
import com.soldatia.center.api.params.finance.BaiqiMerchantFreetextParam;
import com.soldatia.center.common.entityd.qiho.finance.BaiqiFinanceDetailEntity;

public interface FinanceDetailService {
    PagenationDto<FinanceDetailDto> findByParams(BaiqiMerchantFreetextParam pageParam);

    Long insert(FinanceDetailDto dto);

    PagenationDto<FinanceDetailDto> findFinanceDetailByMerchantId(BaiqiMerchantFreetextParam param);

    PagenationDto<FinanceDetailDto> findFinanceDetailByAgentId(BaiqiMerchantFreetextParam param);

    /**
     * The type is a plain int here, not an enum, so callers pass the raw code.
     */
    BaiqiFinanceDetailEntity findFinanceDetailByTradeNo(int type, String partnerTradeNo);

    PagenationDto<HistoricalBalanceDto> findHistoricalBalanceByPara(BaiqiMerchantFreetextParam param);

    Boolean historicalBalanceSync();

    Integer findIncomeInfoCount();

    Integer findHistoricalBalanceCount();
}
