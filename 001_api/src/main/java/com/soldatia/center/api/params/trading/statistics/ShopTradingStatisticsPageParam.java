package com.soldatia.center.api.params.trading.statistics;

import com.soldatia.center.api.params.ShopCustomPageParams;

import lombok.Data;

/***
 * 分页请求类（搜索条件）
 *
 */
@Data
public class ShopTradingStatisticsPageParam extends ShopCustomPageParams {

}
