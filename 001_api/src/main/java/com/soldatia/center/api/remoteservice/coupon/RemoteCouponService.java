/*
 * Remote calls on coupon definitions: create, change, delete, read by one id or by a list of ids,
 * and a paged search by name and use-condition type.
 */
package com.soldatia.center.api.remoteservice.coupon;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.coupon.CouponDto;
import com.soldatia.center.api.params.CouponQueryParams;

import java.util.List;

/**
 * 优惠券
 */
@AdvancedFeignClient
public interface RemoteCouponService {

    Boolean insert(CouponDto dto);

    Integer update(CouponDto dto);

    Integer delete(Long couponId);

    CouponDto findByCouponId(Long couponId);

    /** 分页查询 */
    PagenationDto<CouponDto> findCouponByQuery(CouponQueryParams params);

    /**
     * Batch form of findByCouponId, in one call.
     */
    List<CouponDto> batchFindCouponByIds(List<Long> couponIds);
}
