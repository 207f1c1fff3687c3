/*
 * Declares two paged queries: goods data filtered by a GoodsQueryParam, and item cost rows
 * filtered by an ItemDataQueryParam, each returned in a PagenationDto.
 */
package com.soldatia.center.biz.service.data;

import com.soldatia.center.api.dto.GoodsDataDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.advert.ItemCostDto;
import com.soldatia.center.api.params.data.GoodsQueryParam;
import com.soldatia.center.api.params.data.ItemDataQueryParam;

public interface GoodsDataService {
    PagenationDto<GoodsDataDto> getGoodsData(GoodsQueryParam param);

    PagenationDto<ItemCostDto> queryPage(ItemDataQueryParam param);
}
