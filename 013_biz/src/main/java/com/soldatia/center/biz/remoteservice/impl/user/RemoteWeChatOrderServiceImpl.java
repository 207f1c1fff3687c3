/*
 * Exposes WeChat order queries over REST: a user's orders filtered by a list of status values, and
 * the detail of one order by its id, both returned straight from WeChatOrderService.
 */
package com.soldatia.center.biz.remoteservice.impl.user;

import com.soldatia.center.api.dto.order.WeChatOrderDetailDto;
import com.soldatia.center.api.dto.order.WeChatOrderDto;
import com.soldatia.center.api.remoteservice.user.RemoteWeChatOrderService;
import com.soldatia.center.biz.service.user.WeChatOrderService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteWeChatOrderServiceImpl implements RemoteWeChatOrderService {

    @Autowired
    private WeChatOrderService weChatOrderService;


    @Override
    public List<WeChatOrderDto> queryOrderListByUserIdAndStatus(Long userId, List<String> orderStatusList) {
        // The status list is passed on as given; how an empty or null list filters is left to the
        // service.
        return weChatOrderService.queryOrderListByUserIdAndStatus(userId, orderStatusList);
    }

    @Override
    public WeChatOrderDetailDto findOrderByOrderId(String orderId) {
        return weChatOrderService.findOrderByOrderId(orderId);
    }
}
