/*
 * Forwards order-token calls unchanged to OrderTokenService. One call maps an order id to a token,
 * and the other maps a token back to its order id. No checks, caching or error handling are added
 * here.
 */
package com.soldatia.center.biz.remoteservice.impl.order;

import com.soldatia.center.api.remoteservice.order.RemoteOrderTokenService;
import com.soldatia.center.biz.service.order.OrderTokenService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteOrderTokenServiceImpl implements RemoteOrderTokenService {

    @Autowired
    private OrderTokenService orderTokenService;

    @Override
    public String getTokenWithUnexist(String orderId) {
        return orderTokenService.getTokenWithUnexist(orderId);
    }

    @Override
    public String getOrderIdByToken(String token) {
        return orderTokenService.getOrderIdByToken(token);
    }

}
