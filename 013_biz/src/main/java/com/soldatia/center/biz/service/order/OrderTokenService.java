package com.soldatia.center.biz.service.order;

/**
 * Tokens for orders not yet placed, kept in Redis: a token stands for one order id and is used once.
 */
public interface OrderTokenService {

    /** A new token for the order id, or null when an order of that id exists already. */
    String getTokenWithUnexist(String orderId);

    /** The order id of the token, which is used up by this call; null for an unknown, expired or used token. */
    String getOrderIdByToken(String token);
}
