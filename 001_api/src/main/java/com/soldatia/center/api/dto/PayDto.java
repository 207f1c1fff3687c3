package com.soldatia.center.api.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * What a pay channel answers about an order's payment: paid or not, by whom, how much (fen) and
 * under which number of the channel.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PayDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private String orderId;

    private boolean success;

    private String payerId;

    private Integer payAmt;

    private String outTradeNo;
}
