/*
 * Declares agent operations: lookup by ID, by name, by merchant, or by an ID list returned as a
 * map keyed by Long, plus full and ID-and-name listings, paging, insert and update.
 */
package com.soldatia.center.biz.service.agent;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.SimpleIdAndNameDto;
import com.soldatia.center.api.dto.agent.BaiqiAgentDto;
import com.soldatia.center.api.params.agent.AgentPageParam;
import com.soldatia.center.common.entityd.qiho.agent.BaiqiAgentEntity;

import java.util.List;
import java.util.Map;

public interface BaiqiAgentService {
    Map<Long, BaiqiAgentEntity> findByIdsMap(List<Long> agentIds);

    List<BaiqiAgentEntity> findAll();

    PagenationDto<BaiqiAgentDto> find4Page(AgentPageParam Param);

    Boolean update(BaiqiAgentDto dto);

    Boolean insert(BaiqiAgentEntity entity);

    BaiqiAgentEntity findById(Long agentId);

    List<SimpleIdAndNameDto> findSimpleAll();

    /**
     * Takes the merchant ID as a String, unlike the Long IDs used elsewhere in this interface.
     */
    BaiqiAgentEntity findAgentByMerchantId(String merchantId);

    BaiqiAgentDto findByAgentName(String agentName);
}
