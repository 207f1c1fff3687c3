package com.soldatia.center.biz.service.coupon;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.coupon.CouponDto;
import com.soldatia.center.api.params.CouponQueryParams;

import java.util.List;

/**
 * Coupon definitions.
 */
public interface CouponSerivce {

    /**
     * 新增
     * @param couponOrderDto
     * @return
     */
    Boolean insert(CouponDto couponOrderDto);

    /**
     * 更新
     * @param couponOrderDto
     * @return
     */
    Integer update(CouponDto couponOrderDto);

    /**
     * 删除
     *
     * @param couponId
     * @return
     */
    Integer delete(Long couponId);

    /**
     * 根据ID获取优惠券
     * @param couponId
     * @return
     */
    CouponDto findByCouponId(Long couponId);

    /**
     * 优惠券分页查询
     *
     * @param params
     * @return
     */
    PagenationDto<CouponDto> findCouponByQuery(CouponQueryParams params);

    /**
     * 根据ID批量查询优惠券
     *
     * @param couponIds
     * @return
     */
    List<CouponDto> batchFindCouponByIds(List<Long> couponIds);
}
