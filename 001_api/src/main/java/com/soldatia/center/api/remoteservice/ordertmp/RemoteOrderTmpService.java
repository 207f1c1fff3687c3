/*
 * Declares the remote Feign client contract for temporary orders: ordinary and activity
 * submission, paged and counted queries, lookup by order id, and validation by trade code, with or
 * without an operator's id and name.
 */
package com.soldatia.center.api.remoteservice.ordertmp;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.ordertmp.OrderTmpDetailDto;
import com.soldatia.center.api.params.ordertmp.OrderTmpPageParam;

@AdvancedFeignClient
public interface RemoteOrderTmpService {

    String submitOrderTmp(OrderTmpDetailDto orderTmpDetailDto);

    String activitySubmitOrderTmp(OrderTmpDetailDto orderTmpDetailDto);

    PagenationDto<OrderTmpDetailDto> queryOrderTmpPage(OrderTmpPageParam orderTmpParam) ;

    ResultDto<Boolean> toValid(String outTradeCode);

    ResultDto<Boolean> toValidWithOperator(String orderId, Integer operatorId, String operatorName);

    OrderTmpDetailDto findByOrderId(String orderId);

    /**
     * Takes the same param type as queryOrderTmpPage, so a caller can get the total match count
     * apart from fetching a page.
     */
    int countPageQuery(OrderTmpPageParam queryParam);
}
