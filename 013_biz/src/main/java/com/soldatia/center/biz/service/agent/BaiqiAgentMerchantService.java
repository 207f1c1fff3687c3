/*
 * Declares agent-to-merchant relation operations: merchant IDs for one agent or across all
 * relations, batch insert of relation entities, a Boolean lookup by agent and merchant ID, and
 * paging an agent's merchants.
 */
package com.soldatia.center.biz.service.agent;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.agent.AgentMerchantsDto;
import com.soldatia.center.api.params.agent.AgentMerchantPageParams;
import com.soldatia.center.common.entityd.qiho.agent.BaiqiAgentMerchantRelationEntity;

import java.util.List;

public interface BaiqiAgentMerchantService {
    List<Long> findExistMerchantIds(Long agentId);

    Boolean batchInsert(List<BaiqiAgentMerchantRelationEntity> relations);

    List<Long> findAllMerchantIds();

    Boolean findByAgentIdAndMerchantId(Long agentId, Long merchantId);

    PagenationDto<AgentMerchantsDto> findPageByAgentId(AgentMerchantPageParams params);
}
