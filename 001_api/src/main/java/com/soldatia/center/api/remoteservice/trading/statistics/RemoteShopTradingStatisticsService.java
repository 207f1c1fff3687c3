package com.soldatia.center.api.remoteservice.trading.statistics;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.trading.statistics.ShopTradingStatisticsDto;
import com.soldatia.center.api.dto.trading.statistics.ShopTradingStatisticsTotalDto;
import com.soldatia.center.api.params.trading.statistics.ShopTradingStatisticsPageParam;

/**
 * 店铺统计信息 remote接口
 *
 */
@AdvancedFeignClient
public interface RemoteShopTradingStatisticsService {

    /**
     * 翻页查询店铺统计信息
     * @param shopTradingStatisticsPageParam
     * @return PagenationDto<ShopTradingStatisticsDto>
     */
    PagenationDto<ShopTradingStatisticsDto> pageQuery(ShopTradingStatisticsPageParam shopTradingStatisticsPageParam);

	/**
     * 查询店铺总收益
     * 
     * @param shopTradingStatisticsPageParam
     * @return ShopTradingStatisticsTotalDto
     */	
	ShopTradingStatisticsTotalDto totalQuery(ShopTradingStatisticsPageParam shopTradingStatisticsPageParam);
	
	/**
     * 根据商家id获取店铺统计信息
     * @param shopId
     * @return shopTradingStatisticsDto
     */
    ShopTradingStatisticsDto getTradingStatisticsByShopId(Long shopId);

}
