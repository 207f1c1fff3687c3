package com.soldatia.center.biz.service.impl.order;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.OrderDto;
import com.soldatia.center.api.dto.OrderItemDto;
import com.soldatia.center.biz.service.order.OrderService;
import com.soldatia.center.common.dao.QihoOrderDAO;
import com.soldatia.center.common.dao.QihoOrderItemInfoDAO;
import com.soldatia.center.common.entity.order.QihoOrderEntity;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class OrderServiceImpl implements OrderService {

    @Resource
    private QihoOrderDAO qihoOrderDAO;

    @Resource
    private QihoOrderItemInfoDAO qihoOrderItemInfoDAO;

    @Override
    public OrderDto findByOrderId(String orderId) {
        QihoOrderEntity order = qihoOrderDAO.findByOrderId(orderId);
        if (order == null) {
            return null;
        }
        OrderDto dto = BeanUtils.copy(order, OrderDto.class);
        dto.setOrderItem(BeanUtils.copy(qihoOrderItemInfoDAO.findByOrderId(orderId), OrderItemDto.class));
        return dto;
    }
}
