/*
 * Declares WeChat order lookups: a list for one user filtered by a list of status values, and one
 * order's detail by order id.
 */
package com.soldatia.center.biz.service.user;

import com.soldatia.center.api.dto.order.WeChatOrderDetailDto;
import com.soldatia.center.api.dto.order.WeChatOrderDto;

import java.util.List;

/**
 * Description: 微信订单查询
 */
public interface WeChatOrderService {

    List<WeChatOrderDto> queryOrderListByUserIdAndStatus(Long userId,
        List<String> status);


    WeChatOrderDetailDto findOrderByOrderId(String orderId);


}
