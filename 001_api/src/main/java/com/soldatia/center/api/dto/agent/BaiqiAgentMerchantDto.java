package com.soldatia.center.api.dto.agent;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;

/**
 * A merchant of an agent: the pair and the merchant's name.
 */
@Data
public class BaiqiAgentMerchantDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long agentId;

    private Long merchantId;

    private String merchantName;
}
