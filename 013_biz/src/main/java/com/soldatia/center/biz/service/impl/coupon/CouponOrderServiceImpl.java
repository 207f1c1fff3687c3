/*
 * Serves coupon-order links, which record the coupon an order used, as DTOs. Both list lookups
 * query QihoCouponOrderDAO and copy each entity into a CouponOrderDto.
 */
package com.soldatia.center.biz.service.impl.coupon;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.coupon.CouponOrderDto;
import com.soldatia.center.biz.service.coupon.CouponOrderService;
import com.soldatia.center.common.dao.coupon.QihoCouponOrderDAO;
import com.soldatia.center.common.entity.coupon.QihoCouponOrderEntity;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class CouponOrderServiceImpl implements CouponOrderService {

    @Resource
    private QihoCouponOrderDAO qihoCouponOrderDAO;

    @Override
    public Integer insert(CouponOrderDto entity) {
        return null;
    }

    @Override
    public CouponOrderDto selectByPrimaryKey(Long id) {
        return null;
    }

    @Override
    public List<CouponOrderDto> listByOrderId(String orderId) {
        List<QihoCouponOrderEntity> couponOrderEntityList = qihoCouponOrderDAO.listByOrderId(orderId);
        return BeanUtils.copyList(couponOrderEntityList, CouponOrderDto.class);
    }

    @Override
    public List<CouponOrderDto> listByOrderIds(List<String> orderIds) {
        List<QihoCouponOrderEntity> couponOrderEntityList = qihoCouponOrderDAO.listByOrderIds(orderIds);
        return BeanUtils.copyList(couponOrderEntityList, CouponOrderDto.class);
    }


}
