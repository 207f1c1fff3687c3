/*
 * Hands out one-time tokens for order ids not yet used by an order, kept in Redis for 30 minutes,
 * and redeems a token for its order id. getTokenWithUnexist must run first, and getOrderIdByToken
 * removes the token as it reads it.
 */
package com.soldatia.center.biz.service.impl.order;

import com.soldatia.center.biz.service.order.OrderService;
import com.soldatia.center.biz.service.order.OrderTokenService;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class OrderTokenServiceImpl implements OrderTokenService {

    private static final String TOKEN_KEY = "qiho:order:token:";

    /** A token not used within this time is gone. */
    private static final long TOKEN_MINUTES = 30;

    @Resource
    private StringRedisTemplate stringRedisTemplate;

    @Resource
    private OrderService orderService;

    @Override
    public String getTokenWithUnexist(String orderId) {
        // No token is made for a blank id or for an id that already has an order.
        if (StringUtils.isBlank(orderId) || orderService.findByOrderId(orderId) != null) {
            return null;
        }
        // A random UUID without dashes, 32 hex characters, is appended to the key prefix.
        String token = UUID.randomUUID().toString().replace("-", "");
        stringRedisTemplate.opsForValue().set(TOKEN_KEY + token, orderId, TOKEN_MINUTES, TimeUnit.MINUTES);
        return token;
    }

    @Override
    public String getOrderIdByToken(String token) {
        if (StringUtils.isBlank(token)) {
            return null;
        }
        // GETDEL: of two uses of one token, only the first gets the order id.
        return stringRedisTemplate.opsForValue().getAndDelete(TOKEN_KEY + token);
    }
}
