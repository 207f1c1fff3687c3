package com.soldatia.center.biz.remoteservice.impl.coupon;

import com.soldatia.center.api.dto.coupon.CouponAstrictDto;
import com.soldatia.center.api.remoteservice.coupon.RemoteCouponAstrictService;

import org.springframework.web.bind.annotation.RestController;

/**
 * Remote entry point for CouponAstrictDto operations. No service is wired in.
 */
@RestController
public class RemoteCouponAstrictServiceImpl implements RemoteCouponAstrictService {
    @Override
    public Integer insert(CouponAstrictDto dto) {
        return null;
    }

    @Override
    public Integer update(CouponAstrictDto dtp) {
        return null;
    }

    @Override
    public CouponAstrictDto selectByPrimaryKey(Long id) {
        return null;
    }
}
