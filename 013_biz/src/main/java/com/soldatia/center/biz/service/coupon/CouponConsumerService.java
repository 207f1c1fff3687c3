package com.soldatia.center.biz.service.coupon;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.coupon.CouponConsumerDto;
import com.soldatia.center.api.params.AstrictCouponParams;
import com.soldatia.center.api.params.CouponConsumerQueryParams;

import java.util.List;

/**
 * Consumer-held coupons. Claiming, claim checks and order-usable lookups all take
 * AstrictCouponParams.
 */
public interface CouponConsumerService {

    /**
     * 新增
     * @param couponConsumerDto
     * @return
     */
    Integer insert(CouponConsumerDto couponConsumerDto);

    /**
     * 根据手机获取所有优惠券
     * @param mobile
     * @return
     */
    List<CouponConsumerDto> findAllCouponByMobile(String mobile);

    /**
     * 分页查询
     * @param params
     * @return
     */
    PagenationDto<CouponConsumerDto> findCouponConsumerByQuery(CouponConsumerQueryParams params);

    /**
     * 用户领取优惠券
     * @param params
     * @return
     */
    List<CouponConsumerDto> consumerGetCoupon(AstrictCouponParams params);

    /**
     * 用户领取优惠券校验
     * @param params
     * @return
     */
    Boolean verfiyConsumer(AstrictCouponParams params);

    /**
     * 查找当前订单可以使用的优惠券
     * @param params
     * @return
     */
    List<CouponConsumerDto> findCouponUseAble(AstrictCouponParams params);

    /**
     * 根据订单号查询
     * @param orderId
     * @return
     */
    List<CouponConsumerDto> findByOrderId(String orderId);

}
