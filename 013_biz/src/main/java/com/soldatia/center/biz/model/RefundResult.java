package com.soldatia.center.biz.model;

import lombok.Data;

/**
 * What a pay channel says of a refund: whether the query went through, the refund's status
 * ("processing", "success" or "fail"), the channel's trade number and the amount refunded (fen).
 */
@Data
public class RefundResult {

    private Boolean isSuccess;
    private String orderId;
    private String fundId;
    private String outTradeNo;
    private Integer refundAmt;
    private String refundStatus;
    private String refundReason;
}
