package com.soldatia.center.biz.service.coupon;

import com.soldatia.center.api.dto.coupon.CouponAstrictDto;

/**
 * Persists CouponAstrictDto records and looks them up by primary key.
 */
public interface CouponAstrictService {

    /**
     * 新增
     * @param couponAstrictDto
     * @return
     */
    Integer insert(CouponAstrictDto couponAstrictDto);

    /**
     * 更新
     * @param dtp
     * @return
     */
    Integer update(CouponAstrictDto dtp);

    /**
     * 根据ID查询
     * @param id
     * @return
     */
    CouponAstrictDto selectByPrimaryKey(Long id);
}
