/*
 * Declares three stock-warning reads: a PagenationDto page of StockWarningDto filtered by
 * StockWarningParams, an ItemSkuDto for a String order id, and a Long remaining count for a Long
 * stock id. The whole interface carries @Deprecated.
 */
package com.soldatia.center.api.remoteservice.warning;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.ItemSkuDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.warning.StockWarningDto;
import com.soldatia.center.api.params.warning.StockWarningParams;

@Deprecated
@AdvancedFeignClient
public interface RemoteStockWarningService {

    /**
     * 根据类型和状态分页查询
     * @return
     */
    PagenationDto<StockWarningDto> queryByParam(StockWarningParams params);

    /**
     * 根据订单id或取简要sku信息
     * @param orderId
     * @return
     */
    ItemSkuDto queryByOrderId(String orderId);

    /**
     * 根据库存id获取库存剩余情况 单位个
     * @param stockId
     * @return
     */
    Long queryByStockId(Long stockId);
}
