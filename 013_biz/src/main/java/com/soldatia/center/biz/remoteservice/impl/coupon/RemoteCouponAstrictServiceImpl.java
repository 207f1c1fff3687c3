/*
 * Forwards insert, update and lookup-by-id calls for coupon astrict records from the REST layer to
 * CouponAstrictService, returning its results unchanged.
 */
package com.soldatia.center.biz.remoteservice.impl.coupon;

import com.soldatia.center.api.dto.coupon.CouponAstrictDto;
import com.soldatia.center.api.remoteservice.coupon.RemoteCouponAstrictService;
import com.soldatia.center.biz.service.coupon.CouponAstrictService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

/**
 * Remote entry point for CouponAstrictDto operations, passed through to CouponAstrictService.
 */
@RestController
public class RemoteCouponAstrictServiceImpl implements RemoteCouponAstrictService {

    @Resource
    private CouponAstrictService couponAstrictService;

    @Override
    public Integer insert(CouponAstrictDto dto) {
        // The Integer result is the DAO insert's return value, which CouponAstrictServiceImpl
        // passes on.
        return couponAstrictService.insert(dto);
    }

    @Override
    public Integer update(CouponAstrictDto dtp) {
        return couponAstrictService.update(dtp);
    }

    @Override
    public CouponAstrictDto selectByPrimaryKey(Long id) {
        // The result is the DTO that the service copies from the DAO row, not the stored entity.
        return couponAstrictService.selectByPrimaryKey(id);
    }
}
