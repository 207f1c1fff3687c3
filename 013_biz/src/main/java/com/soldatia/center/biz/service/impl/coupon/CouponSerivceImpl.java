/*
 * Passes coupon writes and lookups to one DAO. The DAO's row counts are returned as they are,
 * except for insert, which becomes true when a row was written. The paged query counts first and
 * runs the list query only when the count is positive.
 */
package com.soldatia.center.biz.service.impl.coupon;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.coupon.CouponDto;
import com.soldatia.center.api.params.CouponQueryParams;
import com.soldatia.center.biz.service.coupon.CouponSerivce;
import com.soldatia.center.common.dao.coupon.QihoCouponDAO;
import com.soldatia.center.common.entity.coupon.QihoCouponEntity;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Coupon definitions, copied between DTO and entity.
 */
@Service
public class CouponSerivceImpl implements CouponSerivce {

    @Resource
    private QihoCouponDAO qihoCouponDAO;

    @Override
    public Boolean insert(CouponDto couponDto) {
        return qihoCouponDAO.insert(BeanUtils.copy(couponDto, QihoCouponEntity.class)) > 0;
    }

    @Override
    public Integer update(CouponDto couponDto) {
        return qihoCouponDAO.update(BeanUtils.copy(couponDto, QihoCouponEntity.class));
    }

    @Override
    public Integer delete(Long couponId) {
        return qihoCouponDAO.delete(couponId);
    }

    @Override
    public CouponDto findByCouponId(Long couponId) {
        return BeanUtils.copy(qihoCouponDAO.findByCouponId(couponId), CouponDto.class);
    }

    @Override
    public PagenationDto<CouponDto> findCouponByQuery(CouponQueryParams params) {
        PagenationDto<CouponDto> page = new PagenationDto<>();
        // The count is unboxed by count > 0, so the DAO must not return null. A count of 0 leaves
        // the list unset and skips the list query.
        Integer count = qihoCouponDAO.countByQuery(params);
        page.setTotal(count);
        if (count > 0) {
            page.setList(BeanUtils.copyList(qihoCouponDAO.findByQuery(params), CouponDto.class));
        }
        return page;
    }

    @Override
    public List<CouponDto> batchFindCouponByIds(List<Long> couponIds) {
        // The ids go to the DAO as given; no null or empty check runs here.
        return BeanUtils.copyList(qihoCouponDAO.batchFindCouponByIds(couponIds), CouponDto.class);
    }
}
