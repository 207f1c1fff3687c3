/*
 * Answers paged merchant daily order queries for remote callers through a Spring REST controller.
 * The single method hands the MerchantOrderQueryParam to MerchantDaliyOrderService and returns its
 * StatisticsPagenationDto unchanged, so no filtering or checks happen here. That result pairs the
 * MerchantDaliyOrderDto rows of a page with a MerchantOrderStatisticsDto.
 */
package com.soldatia.center.biz.remoteservice.impl.data;

import com.soldatia.center.api.dto.StatisticsPagenationDto;
import com.soldatia.center.api.dto.data.MerchantDaliyOrderDto;
import com.soldatia.center.api.dto.data.MerchantOrderStatisticsDto;
import com.soldatia.center.api.params.data.MerchantOrderQueryParam;
import com.soldatia.center.api.remoteservice.data.RemoteMerchantDaliyOrderService;
import com.soldatia.center.biz.service.data.MerchantDaliyOrderService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteMerchantDaliyOrderServiceImpl implements RemoteMerchantDaliyOrderService {

	@Autowired 
	private MerchantDaliyOrderService merchantDaliyOrderService;
	
	@Override
	public StatisticsPagenationDto<MerchantDaliyOrderDto, MerchantOrderStatisticsDto> queryPage(MerchantOrderQueryParam param) {
		return merchantDaliyOrderService.queryPage(param);
	}
	
}
