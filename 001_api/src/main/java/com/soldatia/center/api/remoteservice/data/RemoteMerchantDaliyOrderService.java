/*
 * Declares one remote paged query over merchant daily orders, marked @AdvancedFeignClient.
 */
package com.soldatia.center.api.remoteservice.data;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.StatisticsPagenationDto;
import com.soldatia.center.api.dto.data.MerchantDaliyOrderDto;
import com.soldatia.center.api.dto.data.MerchantOrderStatisticsDto;
import com.soldatia.center.api.params.data.MerchantOrderQueryParam;

@AdvancedFeignClient
public interface RemoteMerchantDaliyOrderService {

    /**
     * The result type is parameterised by both a row type and a statistics type, not the plain
     * PagenationDto used elsewhere.
     */
    StatisticsPagenationDto<MerchantDaliyOrderDto, MerchantOrderStatisticsDto> queryPage(MerchantOrderQueryParam orderQueryParam);

}
