/*
 * Publishes per-user coupon operations as a REST controller, handing each request to
 * CouponConsumerService and returning its result unchanged. It covers adding a coupon record,
 * listing a mobile number's coupons, finding coupons usable under AstrictCouponParams, paged
 * queries, claiming coupons, checking a claim, and lookup by order id.
 */
package com.soldatia.center.biz.remoteservice.impl.coupon;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.coupon.CouponConsumerDto;
import com.soldatia.center.api.params.AstrictCouponParams;
import com.soldatia.center.api.params.CouponConsumerQueryParams;
import com.soldatia.center.api.remoteservice.coupon.RemoteCouponConsumerService;
import com.soldatia.center.biz.service.coupon.CouponConsumerService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteCouponConsumerServiceImpl implements RemoteCouponConsumerService {
    @Resource
    private CouponConsumerService couponConsumerService;

    @Override
    public Integer insert(CouponConsumerDto dto) {
        return couponConsumerService.insert(dto);
    }

    @Override
    public List<CouponConsumerDto> findAllCouponByMobile(String mobile) {
        return couponConsumerService.findAllCouponByMobile(mobile);
    }

    @Override
    public List<CouponConsumerDto> findCouponUseAble(AstrictCouponParams params) {
        return couponConsumerService.findCouponUseAble(params);
    }

    @Override
    public PagenationDto<CouponConsumerDto> findCouponConsumerByQuery(CouponConsumerQueryParams params) {
        // The whole page, including its total, comes from the service in one call.
        // RemoteActiveServiceImpl counts here instead.
        return couponConsumerService.findCouponConsumerByQuery(params);
    }

    @Override
    public List<CouponConsumerDto> consumerGetCoupon(AstrictCouponParams params) {
        // The claim and verfiyConsumer take the same params type, but this class sets no order
        // between them. Any check before a claim is left to the caller or the service.
        return couponConsumerService.consumerGetCoupon(params);
    }

    @Override
    public Boolean verfiyConsumer(AstrictCouponParams params) {
        return couponConsumerService.verfiyConsumer(params);
    }

    @Override
    public List<CouponConsumerDto> findByOrderId(String orderId) {
        return couponConsumerService.findByOrderId(orderId);
    }
}
