/*
 * Lets remote callers read coupon-order records by a single order id or by a list of ids,
 * delegating both lookups to CouponOrderService.
 */
package com.soldatia.center.biz.remoteservice.impl.coupon;

import com.soldatia.center.api.dto.coupon.CouponOrderDto;
import com.soldatia.center.api.remoteservice.coupon.RemoteCouponOrderService;
import com.soldatia.center.biz.service.coupon.CouponOrderService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteCouponOrderServiceImpl implements RemoteCouponOrderService {

    @Autowired
    private CouponOrderService couponOrderService;

    @Override
    public List<CouponOrderDto> listByOrderId(String orderId) {
        return couponOrderService.listByOrderId(orderId);
    }

    @Override
    public List<CouponOrderDto> listByOrderIds(List<String> orderIds) {
        // The id list is forwarded as given, in a single call, so the caller gets one combined
        // list.
        return couponOrderService.listByOrderIds(orderIds);
    }
}
