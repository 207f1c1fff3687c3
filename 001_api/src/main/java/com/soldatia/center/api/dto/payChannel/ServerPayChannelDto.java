package com.soldatia.center.api.dto.payChannel;

import lombok.Data;

import java.io.Serializable;

/**
 * 商户的生效支付渠道
 *
 */
@Data
public class ServerPayChannelDto implements Serializable{

    /**
     * 主键
     */
    private Long id;

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 支付渠道商户编号
     */
    private String subMerchantId;

    /**
     * 生效方式
     */
    private Integer effectiveMode;

    /**
     * 生效商品
     */
    private String effectiveItemIds;
}
