/*
 * Reads and writes agent-to-merchant links through one mapper. Each lookup guards against a null
 * id, so callers get an empty list, false or an empty page instead of a query with a missing key.
 * Paging fills the rows and the total with two separate mapper calls and passes the main account
 * type code along with the list query.
 */
package com.soldatia.center.biz.service.impl.agent;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.agent.AgentMerchantsDto;
import com.soldatia.center.api.enums.account.BaiqiAccountTypeEnum;
import com.soldatia.center.api.params.agent.AgentMerchantPageParams;
import com.soldatia.center.biz.service.agent.BaiqiAgentMerchantService;
import com.soldatia.center.common.daoh.qiho.agent.BaiqiAgentMerchantRelationMapper;
import com.soldatia.center.common.entityd.qiho.agent.BaiqiAgentMerchantRelationEntity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class BaiqiAgentMerchantServiceImpl implements BaiqiAgentMerchantService {

    @Resource
    private BaiqiAgentMerchantRelationMapper relationMapper;

    @Override
    public List<Long> findExistMerchantIds(Long agentId) {
        // A null agent gets a new empty list, so callers can iterate without a null check.
        // Otherwise the mapper's list is returned as is.
        return agentId == null ? new ArrayList<>() : relationMapper.findMerchantIdsByAgentId(agentId);
    }

    @Override
    public Boolean batchInsert(List<BaiqiAgentMerchantRelationEntity> relations) {
        // A null or empty list answers false without touching the mapper. Otherwise the answer is
        // true only when at least one row was written.
        return !CollectionUtils.isEmpty(relations) && relationMapper.batchInsert(relations) > 0;
    }

    @Override
    public List<Long> findAllMerchantIds() {
        return relationMapper.findAllMerchantIds();
    }

    /**
     * true when the merchant is one of the agent's.
     */
    @Override
    public Boolean findByAgentIdAndMerchantId(Long agentId, Long merchantId) {
        // A null id on either side short-circuits to false, so the count query never sees a null
        // key.
        return agentId != null && merchantId != null && relationMapper.countByAgentIdAndMerchantId(agentId, merchantId) > 0;
    }

    /**
     * The agent's merchants, each with its main account.
     */
    @Override
    public PagenationDto<AgentMerchantsDto> findPageByAgentId(AgentMerchantPageParams params) {
        PagenationDto<AgentMerchantsDto> page = new PagenationDto<>();
        // Missing params or a missing agent id return the page built by emptyPage instead of
        // running either query.
        if (params == null || params.getAgentId() == null) {
            return page.emptyPage();
        }
        // The total counts by agent id alone, so any other field of params reaches only the list
        // query.
        page.setList(relationMapper.findPageByAgentId(params, BaiqiAccountTypeEnum.MAIN_ACCOUNT.getCode()));
        page.setTotal(relationMapper.countByAgentId(params.getAgentId()));
        return page;
    }
}
