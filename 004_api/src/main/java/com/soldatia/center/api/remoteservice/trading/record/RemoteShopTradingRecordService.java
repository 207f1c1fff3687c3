package com.soldatia.center.api.remoteservice.trading.record;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.trading.record.ShopTradingDailyRecordDto;
import com.soldatia.center.api.dto.trading.record.ShopTradingRecordDto;
import com.soldatia.center.api.dto.trading.record.ShopTradingRecordDtoOrigin;
import com.soldatia.center.api.dto.trading.statistics.ShopTradingStatisticsTotalDto;
import com.soldatia.center.api.params.trading.record.ShopTradingRecordPageParam;

/**
 * 商家打款记录表 remote接口
 *
 */
@AdvancedFeignClient
public interface RemoteShopTradingRecordService {

    /**
     * 翻页查询商家打款记录表
     * @param shopTradingRecordPageParam
     * @return PagenationDto<ShopTradingRecordDto>
     */
    PagenationDto<ShopTradingRecordDto> pageQuery(ShopTradingRecordPageParam shopTradingRecordPageParam);
    
    /**
     * 查询总收益
     * @param shopTradingRecordPageParam
     * @return ShopTradingStatisticsTotalDto
     */    
    ShopTradingStatisticsTotalDto totalQuery(ShopTradingRecordPageParam shopTradingRecordPageParam);
	
	/**
     * 根据订单号查询商家打款记录表
     * @param orderCode
     * @return shopTradingRecordDtoOrigin
     */
    ShopTradingRecordDtoOrigin findRecordByOrderId(String orderCode);
	
    /**
	 * 统计商家每日进账
	 *
	 * @param shopTradingRecordPageParam
	 * @return PagenationDto<ShopTradingDailyRecordDto>
	 */
	PagenationDto<ShopTradingDailyRecordDto> dailyPageQuery(ShopTradingRecordPageParam shopTradingRecordPageParam);
	
    /**
	 * 商家分页查询自己每日进账
	 *
	 * @param shopTradingRecordPageParam
	 * @return PagenationDto<ShopTradingDailyRecordDto>
	 */
	PagenationDto<ShopTradingDailyRecordDto> dailyPageQueryForShop(ShopTradingRecordPageParam shopTradingRecordPageParam);

}
