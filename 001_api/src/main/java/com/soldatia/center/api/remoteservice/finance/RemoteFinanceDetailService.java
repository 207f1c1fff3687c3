/*
 * Declares remote calls for finance detail records and historical balances: paged queries, an
 * insert, two counts and a balance sync.
 */
package com.soldatia.center.api.remoteservice.finance;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.finance.FinanceDetailDto;
import com.soldatia.center.api.dto.finance.HistoricalBalanceDto;
import com.soldatia.center.api.params.finance.BaiqiMerchantFreetextParam;

@AdvancedFeignClient
public interface RemoteFinanceDetailService {

    /**
     * Three paged queries share the BaiqiMerchantFreetextParam type as their filter.
     */
    PagenationDto<FinanceDetailDto> findByParams(BaiqiMerchantFreetextParam params);

    Long insert(FinanceDetailDto financeDetailDto);

    PagenationDto<FinanceDetailDto> findFinanceDetailByMerchantId(BaiqiMerchantFreetextParam queryParam);

    PagenationDto<HistoricalBalanceDto> findHistoricalBalanceByPara(BaiqiMerchantFreetextParam param);

    /**
     * Both count calls take no arguments.
     */
    Integer findIncomeInfoCount();

    Integer findHistoricalBalanceCount();

    Boolean historicalBalanceSync();
}
