package com.soldatia.center.api.dto.order;

import java.util.Date;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;

/**
 * An order as a WeChat user sees it in the list; the status desc is the WeChat one.
 */
@Data
public class WeChatOrderDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private String orderId;

    private String orderStatus;

    private String orderStatusDesc;

    private Long itemId;

    private String itemName;

    private String skuName;

    private Integer quantity;

    private Integer orderAmt;

    private Date gmtCreate;
}
