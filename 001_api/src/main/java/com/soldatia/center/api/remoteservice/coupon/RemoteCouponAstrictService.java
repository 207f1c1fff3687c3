/*
 * Remote calls to store, change and read one coupon restriction by its id; insert and update
 * return Integer results.
 */
package com.soldatia.center.api.remoteservice.coupon;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.coupon.CouponAstrictDto;

/**
 * 优惠券的限制
 */
@AdvancedFeignClient
public interface RemoteCouponAstrictService {

    Integer insert(CouponAstrictDto dto);

    Integer update(CouponAstrictDto dtp);

    CouponAstrictDto selectByPrimaryKey(Long id);
}
