/*
 * Remote calls on the coupons users hold: adding one, listing them by mobile or by order, a paged
 * search, and, all from the same AstrictCouponParams, the coupons an order may use, a check of
 * whether the user may take an activity's coupons, and the taking itself.
 */
package com.soldatia.center.api.remoteservice.coupon;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.coupon.CouponConsumerDto;
import com.soldatia.center.api.params.AstrictCouponParams;
import com.soldatia.center.api.params.CouponConsumerQueryParams;

import java.util.List;

/**
 * 用户的优惠券
 */
@AdvancedFeignClient
public interface RemoteCouponConsumerService {

    Integer insert(CouponConsumerDto dto);

    /** 根据手机获取所有优惠券 */
    List<CouponConsumerDto> findAllCouponByMobile(String mobile);

    /** 当前订单可以使用的优惠券 */
    List<CouponConsumerDto> findCouponUseAble(AstrictCouponParams params);

    /** 分页查询 */
    PagenationDto<CouponConsumerDto> findCouponConsumerByQuery(CouponConsumerQueryParams params);

    /** 用户领取活动的优惠券 */
    List<CouponConsumerDto> consumerGetCoupon(AstrictCouponParams params);

    /** 用户领取优惠券校验 */
    Boolean verfiyConsumer(AstrictCouponParams params);

    /**
     * Coupons tied to one order id.
     */
    List<CouponConsumerDto> findByOrderId(String orderId);
}
