/*
 * Serves goods data to remote callers as a Spring REST controller. getGoodsData pages GoodsDataDto
 * records for a GoodsQueryParam, and queryPage pages ItemCostDto records for an
 * ItemDataQueryParam. Both calls go straight to the injected GoodsDataService, which owns the
 * query and paging logic; nothing is added or checked here.
 */
package com.soldatia.center.biz.remoteservice.impl.data;

import com.soldatia.center.api.dto.GoodsDataDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.advert.ItemCostDto;
import com.soldatia.center.api.params.data.GoodsQueryParam;
import com.soldatia.center.api.params.data.ItemDataQueryParam;
import com.soldatia.center.api.remoteservice.data.RemoteGoodsDataService;
import com.soldatia.center.biz.service.data.GoodsDataService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteGoodsDataServiceImpl implements RemoteGoodsDataService {

	@Autowired
	private GoodsDataService goodsDataService;
	
	@Override
	public PagenationDto<GoodsDataDto> getGoodsData(GoodsQueryParam param) {
		
		return goodsDataService.getGoodsData(param);
	}

	@Override
	public PagenationDto<ItemCostDto> queryPage(ItemDataQueryParam param) {
		return goodsDataService.queryPage(param);
	}

}
