package com.soldatia.center.biz.service.coupon;

import com.soldatia.center.api.dto.coupon.CouponOrderDto;

import java.util.List;

/**
 * Coupon-to-order records. Lookups by order id return lists, so one order can carry several
 * coupons.
 */
public interface CouponOrderService {

    /**
     * 新增
     * @param couponOrderDto
     * @return
     */
    Integer insert(CouponOrderDto couponOrderDto);

    /**
     * 根据ID获取
     * @param id
     * @return
     */
    CouponOrderDto selectByPrimaryKey(Long id);

    /**
     * 根据订单获取
     *
     * @param orderId
     * @return
     */
    List<CouponOrderDto> listByOrderId(String orderId);

    /**
     * 根据订单获取
     *
     * @param orderIds
     * @return
     */
    List<CouponOrderDto> listByOrderIds(List<String> orderIds);


}
