/*
 * Exposes coupon definition management as a REST controller implementing RemoteCouponService:
 * create, update, delete, fetch by id, paged query and batch fetch by ids.
 */
package com.soldatia.center.biz.remoteservice.impl.coupon;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.coupon.CouponDto;
import com.soldatia.center.api.params.CouponQueryParams;
import com.soldatia.center.api.remoteservice.coupon.RemoteCouponService;
import com.soldatia.center.biz.service.coupon.CouponSerivce;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * Remote side of CouponSerivce: every call delegates to it.
 */
@RestController
public class RemoteCouponServiceImpl implements RemoteCouponService {
    @Autowired
    private CouponSerivce couponSerivce;

    @Override
    public Boolean insert(CouponDto dto) {
        // insert reports a Boolean while update and delete report an Integer. Each comes from
        // CouponSerivce without conversion.
        return couponSerivce.insert(dto);
    }

    @Override
    public Integer update(CouponDto dto) {
        return couponSerivce.update(dto);
    }

    @Override
    public Integer delete(Long couponId) {
        return couponSerivce.delete(couponId);
    }

    @Override
    public CouponDto findByCouponId(Long couponId) {
        return couponSerivce.findByCouponId(couponId);
    }

    @Override
    public PagenationDto<CouponDto> findCouponByQuery(CouponQueryParams params) {
        // Paging and the total both come from one service call, unlike RemoteActiveServiceImpl,
        // which counts before it lists.
        return couponSerivce.findCouponByQuery(params);
    }

    @Override
    public List<CouponDto> batchFindCouponByIds(List<Long> couponIds) {
        // All ids go in one call, so the caller receives a single list instead of looking up each
        // id separately.
        return couponSerivce.batchFindCouponByIds(couponIds);
    }
}
