/*
 * Declares two order reads. The first returns a list of WeChatOrderDto for one Long user id,
 * filtered by a list of status strings. The second returns one WeChatOrderDetailDto looked up by a
 * String order id.
 */
package com.soldatia.center.api.remoteservice.user;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.order.WeChatOrderDetailDto;
import com.soldatia.center.api.dto.order.WeChatOrderDto;

import java.util.List;

@AdvancedFeignClient
public interface RemoteWeChatOrderService {

    /**
     * 根据用户id和订单状态值获取用户的订单
     * @param userId
     * @param status
     * @return
     */
    List<WeChatOrderDto> queryOrderListByUserIdAndStatus(Long userId, List<String> status);

    /**
     * 根据订单id查询详情
     * @param orderId
     * @return
     */
    WeChatOrderDetailDto findOrderByOrderId(String orderId);
}
