package com.soldatia.center.api.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * What a pay channel says of an order's payment: whether it went through, the channel's trade
 * number, the amount paid (fen) and who paid.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PayDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private String orderId;
    private boolean success;
    private String outTradeNo;
    private Integer payAmt;
    private String payerId;
}
