/*
 * Remote reads of the coupons that orders used.
 */
package com.soldatia.center.api.remoteservice.coupon;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.coupon.CouponOrderDto;

import java.util.List;

/**
 * 订单使用的优惠券
 */
@AdvancedFeignClient
public interface RemoteCouponOrderService {

    List<CouponOrderDto> listByOrderId(String orderId);

    /**
     * Batch form of listByOrderId, for many orders in one call.
     */
    List<CouponOrderDto> listByOrderIds(List<String> orderIds);
}
