/*
 * Only agentName is added here, and equals and hashCode also weigh BaseEntity's fields through
 * callSuper.
 */
package com.soldatia.center.common.entityd.qiho.agent;

import com.soldatia.center.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of tb_baiqi_agent.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BaiqiAgentEntity extends BaseEntity {

    private String agentName;
}
