package com.soldatia.center.common.entityd.qiho.agent;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_agent_merchant_relation: a merchant of an agent.
 */
@Data
public class BaiqiAgentMerchantRelationEntity {

    private Long id;

    private Long agentId;

    private Long merchantId;

    private Date gmtCreate;

    private Date gmtModified;
}
