package com.soldatia.center.api.dto;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A payment or refund of an order (bizType, FundBizTypeEnum) through a pay channel.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class FundOrderDto extends BaseDto {

    private static final long serialVersionUID = 1L;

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
