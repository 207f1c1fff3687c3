/*
 * Declares remote reads of merchant data: an overall summary, order data, item data and a paged
 * consume list, each returned directly without a DubboResult wrapper.
 */
package com.soldatia.center.api.remoteservice.data;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.data.ConsumeDataDto;
import com.soldatia.center.api.dto.data.ItemDataDto;
import com.soldatia.center.api.dto.data.MerchantDataOrderDto;
import com.soldatia.center.api.dto.data.OverAllDataDto;
import com.soldatia.center.api.params.data.ConsumeOrderDataQueryParam;
import com.soldatia.center.api.params.data.OrderDataQueryParam;

@AdvancedFeignClient
public interface RemoteMerchantDataService {

    /**
     * Takes only the merchant id, as item does, while order and consume take parameter objects.
     */
    OverAllDataDto overall(Long merchantId);

    MerchantDataOrderDto order(OrderDataQueryParam orderDataQueryParam);

    ItemDataDto item(Long merchantId);

    PagenationDto<ConsumeDataDto> consume(ConsumeOrderDataQueryParam consumeDataQueryParam);

}
