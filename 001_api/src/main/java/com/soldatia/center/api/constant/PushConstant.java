package com.soldatia.center.api.constant;

/**
 * 推送常量
 * 
 */
public class PushConstant {

    /**
     * 订单id 用于解析
     */
    public static final String ORDER_ID = "orderId";

    /**
     * 是否需要解析
     */
    public static final String NEED_PUSH = "needPush";
    
    /**
     * 缓存的key
     */
    public static final String CACHE_KEY = "cacheKey";
}
