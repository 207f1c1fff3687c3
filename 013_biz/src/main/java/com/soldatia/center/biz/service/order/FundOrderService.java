package com.soldatia.center.biz.service.order;

import com.soldatia.center.api.dto.FundOrderDto;
import com.soldatia.center.api.params.FundPageParam;

import java.util.List;

/**
 * Fund orders: the payments and refunds of orders through the pay channels.
 */
public interface FundOrderService {

    List<FundOrderDto> findByOrderId(String orderId);

    List<FundOrderDto> findByOrderIdAndBizType(String orderId, String bizType);

    FundOrderDto findByFundId(String fundId);

    /** Stores the pay type, amount, status, channel number and account of the fund order. */
    void update(FundOrderDto dto);

    /** Records a refund of the amount as a new fund order and asks the pay channel for it. */
    void refund(String orderId, String payType, Integer amt);

    /** Stores a paid fund order and marks its order paid. */
    void notifySuccess(FundOrderDto payOrder, String originalFundStatus);

    /** One page (pageNum from 1) of the fund orders of the param's type and status after minId. */
    List<FundOrderDto> queryFundOrderToSync(FundPageParam param, int pageSize, int pageNum);
}
