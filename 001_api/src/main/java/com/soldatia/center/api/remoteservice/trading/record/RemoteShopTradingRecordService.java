/*
 * Declares the remote Feign client contract for shop trading records. The paged query, the totals
 * query and both daily paged queries all take the same ShopTradingRecordPageParam, so one filter
 * object can drive a page of rows and its totals. The single and batch record lookups and the
 * close-status map all work from order id strings.
 */
package com.soldatia.center.api.remoteservice.trading.record;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.trading.record.ShopTradingDailyRecordDto;
import com.soldatia.center.api.dto.trading.record.ShopTradingRecordDto;
import com.soldatia.center.api.dto.trading.record.ShopTradingRecordDtoOrigin;
import com.soldatia.center.api.dto.trading.statistics.ShopTradingStatisticsTotalDto;
import com.soldatia.center.api.params.trading.record.ShopTradingRecordPageParam;

import java.util.List;
import java.util.Map;

/**
 * 商铺交易记录
 */
@AdvancedFeignClient
public interface RemoteShopTradingRecordService {

    /**
     * 记录查询
     * @param params
     * @return
     */
    PagenationDto<ShopTradingRecordDto> pageQuery(ShopTradingRecordPageParam params);

    /**
     * 记录查询统计
     * @param params
     * @return
     */
    ShopTradingStatisticsTotalDto totalQuery(ShopTradingRecordPageParam params);

    /**
     * 根据订单ID查询出账入账记录
     * @param tradeCode
     * @return
     */
    ShopTradingRecordDtoOrigin findRecordByOrderId(String tradeCode);


    /**
     * Batch form of findRecordByOrderId: it takes a list of order ids and returns a list of
     * records, so one remote call can stand in for one call per id.
     */
    List<ShopTradingRecordDtoOrigin> findRecordByOrderIdList(List<String> orderIds);

    /**
     * 日份账单查询
     * @param params
     * @return
     */
    PagenationDto<ShopTradingDailyRecordDto> dailyPageQuery(ShopTradingRecordPageParam params);


    /**
     * 日份账单查询(针对商家)
     * @param params
     * @return
     */
    PagenationDto<ShopTradingDailyRecordDto> dailyPageQueryForShop(ShopTradingRecordPageParam params);

    /**
     * 根据订单批量获取关闭状态
     * */
    Map<String, Integer> batchGetCloseStatusByOrderIds(List<String> orderIds);
}
