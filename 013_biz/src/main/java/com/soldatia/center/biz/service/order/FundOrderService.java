package com.soldatia.center.biz.service.order;

import com.soldatia.center.api.dto.FundOrderDto;
import com.soldatia.center.api.params.FundPageParam;

import java.util.List;

/**
 * The fund orders (payments and refunds) of the orders.
 */
public interface FundOrderService {

    /** The fund orders of the order, oldest first. */
    List<FundOrderDto> findByOrderId(String orderId);

    FundOrderDto findByFundId(String fundId);

    /** The fund orders of the order of one kind (FundBizTypeEnum code), oldest first. */
    List<FundOrderDto> findByOrderIdAndBizType(String orderId, String bizType);

    /** Writes the fund order's pay type, status, channel number and account. */
    void update(FundOrderDto fundOrder);

    /** Refunds the amount of the order through the channel of the pay type. */
    void refund(String orderId, String payType, Integer amt);

    /** A payment went through: the fund order (status SUCCESS now) and its order follow. */
    void notifySuccess(FundOrderDto payOrder, String originalFundStatus);

    /** One page of the fund orders that match the filters, after the param's minId. */
    List<FundOrderDto> queryFundOrderToSync(FundPageParam param, int pageSize, int pageNum);
}
