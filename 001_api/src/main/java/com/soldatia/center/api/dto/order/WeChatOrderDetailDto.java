package com.soldatia.center.api.dto.order;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One order of a WeChat user, with where it goes and how it is sent.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class WeChatOrderDetailDto extends WeChatOrderDto {

    private static final long serialVersionUID = 1L;

    private Integer sellingPrice;

    private String payType;

    private String consumerName;

    private String mobile;

    private String province;

    private String city;

    private String district;

    private String address;

    private String message;

    private String logisticsName;

    private String postId;
}
