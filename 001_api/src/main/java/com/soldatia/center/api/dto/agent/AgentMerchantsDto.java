package com.soldatia.center.api.dto.agent;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;

/**
 * A merchant of an agent with its main account (account fields are null when it has none).
 */
@Data
public class AgentMerchantsDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long merchantId;

    private String merchantName;

    private Long accountId;

    private String account;

    private String mobile;

    private Integer state;
}
