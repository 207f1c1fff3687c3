/*
 * Declares two remote paged queries over goods data and item cost data; each takes a single
 * parameter object and returns a PagenationDto directly, without a DubboResult wrapper.
 */
package com.soldatia.center.api.remoteservice.data;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.GoodsDataDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.advert.ItemCostDto;
import com.soldatia.center.api.params.data.GoodsQueryParam;
import com.soldatia.center.api.params.data.ItemDataQueryParam;

@AdvancedFeignClient
public interface RemoteGoodsDataService {

    PagenationDto<GoodsDataDto> getGoodsData(GoodsQueryParam param);

    PagenationDto<ItemCostDto> queryPage(ItemDataQueryParam param);

}
