/*
 * Remote contract for order strategies and merchant item strategies. The first five calls wrap
 * results in DubboResult and page by a filter plus a separate page index and size. The
 * merchant-strategy calls return plain values.
 */
package com.soldatia.center.api.remoteservice.order;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.OrderStrategyDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.order.StrategyMerchantItemDto;
import com.soldatia.center.api.params.OrderStrategyParams;

@AdvancedFeignClient
public interface RemoteOrderStrategyService {

    public DubboResult<PagenationDto<OrderStrategyDto>> queryStrategyByPage(OrderStrategyParams orderStrategyParams, Integer pageIndex, Integer pageSize);

    /**
     * Passes an operator name along with the id of the strategy to delete.
     */
    public DubboResult<Boolean> deleteStrategyById(Long id, String operatorName);

    public DubboResult<Boolean> updateStrategyByParam(OrderStrategyDto orderStrategyParams);

    public DubboResult<Integer> insertStrategy(OrderStrategyDto orderStrategyDto);

    /**
     * Uses the same OrderStrategyParams as queryStrategyByPage, so one filter can give both a page
     * and its total.
     */
    public DubboResult<Integer> countByParam(OrderStrategyParams orderStrategyParams) ;

    /**
     * 删除价格策略
     */
    Boolean delMerchantStrategy(Long merchantItemId, Long cid);

    /**
     * 用户根据merchantId和itemId定位商家积分汇率
     * @param merchantId
     * @param itemId
     * @return
     */
     StrategyMerchantItemDto queryMerchantStrategyItem(Long merchantId, Long itemId) throws BizException;
}
