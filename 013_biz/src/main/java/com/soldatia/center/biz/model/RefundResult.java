package com.soldatia.center.biz.model;

import lombok.Data;

/**
 * What a pay channel answers about a refund: whether the query went through (isSuccess), the
 * refund's status ("success", "processing" or "fail"), amount (fen) and number of the channel.
 */
@Data
public class RefundResult {

    private String orderId;

    private String fundId;

    private Boolean isSuccess;

    private String refundStatus;

    private Integer refundAmt;

    private String refundReason;

    private String outTradeNo;
}
