package com.soldatia.center.biz.service.coupon;

import com.soldatia.center.api.dto.coupon.CouponActiveDto;

import java.util.List;

/**
 * Links coupons to actives.
 */
public interface CouponActiveService {

    /**
     * 新增
     * @param couponActiveDto
     * @return
     */
    Integer insert(CouponActiveDto couponActiveDto);

    /**
     * 删除
     * @param activeDto
     * @return
     */
    Integer delete(CouponActiveDto activeDto);

    /**
     * 根据活动ID查询
     * @param activeId
     * @return
     */
    List<CouponActiveDto> findByActiveId(Long activeId);

}
