/*
 * Stores and reads coupon astrict records. BeanUtils.copy converts between CouponAstrictDto and
 * QihoCouponAstrictEntity around each QihoCouponAstrictDAO call.
 */
package com.soldatia.center.biz.service.impl.coupon;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.coupon.CouponAstrictDto;
import com.soldatia.center.biz.service.coupon.CouponAstrictService;
import com.soldatia.center.common.dao.coupon.QihoCouponAstrictDAO;
import com.soldatia.center.common.entity.coupon.QihoCouponAstrictEntity;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class CouponAstrictServiceImpl implements CouponAstrictService {

    @Resource
    private QihoCouponAstrictDAO qihoCouponAstrictDAO;

    @Override
    public Integer insert(CouponAstrictDto dto) {
        // The DTO is copied into an entity before the DAO sees it, and the DAO's Integer result is
        // returned as is.
        return qihoCouponAstrictDAO.insert(BeanUtils.copy(dto, QihoCouponAstrictEntity.class));
    }

    @Override
    public Integer update(CouponAstrictDto dto) {
        // update converts the DTO the same way as insert, so the DAO receives only the fields that
        // BeanUtils.copy carries across.
        return qihoCouponAstrictDAO.update(BeanUtils.copy(dto, QihoCouponAstrictEntity.class));
    }

    @Override
    public CouponAstrictDto selectByPrimaryKey(Long id) {
        // The row found by id is copied into a CouponAstrictDto, so the entity type never leaves
        // this service.
        return BeanUtils.copy(qihoCouponAstrictDAO.selectByPrimaryKey(id), CouponAstrictDto.class);
    }
}
