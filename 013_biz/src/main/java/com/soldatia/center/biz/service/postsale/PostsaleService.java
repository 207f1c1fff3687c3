/*
 * Declares the callback that marks an order's after-sale handling as successful.
 */
package com.soldatia.center.biz.service.postsale;

public interface PostsaleService {

    /**
     * 售后处理成功
     * @param orderId
     */
    void postsaleSuccess(String orderId);

}
