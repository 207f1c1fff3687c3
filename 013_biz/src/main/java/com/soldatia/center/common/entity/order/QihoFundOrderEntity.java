package com.soldatia.center.common.entity.order;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_fund_order: a payment or refund of an order.
 */
@Data
public class QihoFundOrderEntity {

    private Long id;
    private String fundId;
    private String orderId;
    private String payType;
    private Integer amt;
    private String fundStatus;
    private String bizType;
    private String outSeqNo;
    private String account;
    private Date gmtCreate;
    private Date gmtModified;
}
