package com.soldatia.center.common.entityd.qiho.agent;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_agent.
 */
@Data
public class BaiqiAgentEntity {

    private Long id;

    private String agentName;

    private Date gmtCreate;

    private Date gmtModified;
}
