/*
 * Declares sending the SMS for an order, built from its temporary order detail, and returning the
 * resulting SMS type.
 */
package com.soldatia.center.biz.service.ordersms;

import com.soldatia.center.api.dto.ordertmp.OrderTmpDetailDto;
import com.soldatia.center.api.enums.SmsTypeEnum;

/**
 * 订单短信发送接口
 *
 */
public interface OrderSmsService {

    public SmsTypeEnum sendMessage(OrderTmpDetailDto orderTmpDetailDto);

}
