/*
 * Declares one paged query whose result carries per-merchant daily order rows together with a
 * MerchantOrderStatisticsDto alongside the page.
 */
package com.soldatia.center.biz.service.data;

import com.soldatia.center.api.dto.StatisticsPagenationDto;
import com.soldatia.center.api.dto.data.MerchantDaliyOrderDto;
import com.soldatia.center.api.dto.data.MerchantOrderStatisticsDto;
import com.soldatia.center.api.params.data.MerchantOrderQueryParam;

public interface MerchantDaliyOrderService {
    /**
     * 每日商户维度交易分页统计
     * @param queryParam
     * @return
     */
    StatisticsPagenationDto<MerchantDaliyOrderDto, MerchantOrderStatisticsDto> queryPage(MerchantOrderQueryParam queryParam);
}
