package com.soldatia.center.common.entityd.qiho.ordertmp;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_order_sms: the SMS sent when an order was placed, its channel (smsType, a
 * SmsTypeEnum num), the state of the mobile number the channel reported and the send result.
 */
@Data
public class BaiqiOrderSmsEntity {

    private Long id;
    private String orderId;
    private String mobile;
    private Integer smsType;
    private Integer mobileStatus;
    private String syncResult;
    private Date gmtCreate;
    private Date gmtModified;
}
