/*
 * Stores an order's discount, when it has one, as a discount record tied to the given order id.
 */
package com.soldatia.center.biz.service.impl.order;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.discount.OrderDiscountDto;
import com.soldatia.center.biz.service.order.OrderDiscountService;
import com.soldatia.center.common.dao.QihoOrderDiscountDAO;
import com.soldatia.center.common.entity.order.QihoOrderDiscountEntity;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class OrderDiscountServiceImpl implements OrderDiscountService {

    @Resource
    private QihoOrderDiscountDAO qihoOrderDiscountDAO;

    @Override
    public void insertDiscountOrder(OrderDiscountDto orderDiscountDto, String orderId) {
        // A null discount means the order has none, so nothing is written.
        if (orderDiscountDto == null) {
            return;
        }
        QihoOrderDiscountEntity entity = BeanUtils.copy(orderDiscountDto, QihoOrderDiscountEntity.class);
        // The order id comes from the argument and overrides any value copied from the DTO.
        entity.setOrderId(orderId);
        qihoOrderDiscountDAO.insert(entity);
    }
}
