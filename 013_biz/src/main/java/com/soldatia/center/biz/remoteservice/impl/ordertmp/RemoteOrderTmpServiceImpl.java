package com.soldatia.center.biz.remoteservice.impl.ordertmp;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.ordertmp.OrderTmpDetailDto;
import com.soldatia.center.api.params.ordertmp.OrderTmpPageParam;
import com.soldatia.center.api.remoteservice.ordertmp.RemoteOrderTmpService;
import com.soldatia.center.biz.service.ordertmp.OrderTmpService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

/**
 * Remote facade for temporary orders. Each method delegates directly and unchecked, and some
 * service method names differ from the interface names.
 */
@RestController
public class RemoteOrderTmpServiceImpl implements RemoteOrderTmpService {

    @Autowired
    private OrderTmpService orderTmpService;

    @Override
    public String submitOrderTmp(OrderTmpDetailDto orderDeatil) {
        // Returns whatever string submitTmpOrder produces.
        return orderTmpService.submitTmpOrder(orderDeatil);
    }

    @Override
    public PagenationDto<OrderTmpDetailDto> queryOrderTmpPage(OrderTmpPageParam pageParam) {
        return orderTmpService.queryPage(pageParam);
    }

    @Override
    public ResultDto<Boolean> toValid(String orderId) {
        return orderTmpService.toValid(orderId);
    }

    @Override
    public OrderTmpDetailDto findByOrderId(String orderId) {
        return orderTmpService.findDetailByOrderId(orderId);
    }

    @Override
    public int countPageQuery(OrderTmpPageParam pageParam) {
        return orderTmpService.countPageQuery(pageParam);
    }

}
