/*
 * Answers agent queries as a Spring REST controller that draws on four injected collaborators: a
 * business object for the merchant list, the agent service, the agent-merchant service and the
 * open-interface mapper. Agent and open-interface lookups receive entities and copy them into DTOs
 * with BeanUtils.copy. The merchant list, validation and paging calls already return DTOs or a
 * Boolean and are passed through as-is. The open-interface lookup calls the mapper directly rather
 * than going through a service.
 */
package com.soldatia.center.biz.remoteservice.impl.agent;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.OpenInterfaceDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.agent.AgentMerchantsDto;
import com.soldatia.center.api.dto.agent.BaiqiAgentDto;
import com.soldatia.center.api.dto.agent.BaiqiAgentMerchantDto;
import com.soldatia.center.api.enums.OpenInterfaceTypeEnum;
import com.soldatia.center.api.params.agent.AgentMerchantPageParams;
import com.soldatia.center.api.remoteservice.agent.RemoteBaiqiAgentService;
import com.soldatia.center.biz.bo.BaiqiAgentBO;
import com.soldatia.center.biz.service.agent.BaiqiAgentMerchantService;
import com.soldatia.center.biz.service.agent.BaiqiAgentService;
import com.soldatia.center.common.daoh.qiho.merchant.BaiqiOpenInterfaceMapper;
import com.soldatia.center.common.entityd.qiho.agent.BaiqiAgentEntity;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteBaiqiAgentServiceImpl implements RemoteBaiqiAgentService {


    @Resource
    private BaiqiAgentBO baiqiAgentBO;

    @Resource
    private BaiqiAgentService baiqiAgentService;

    @Resource
    private BaiqiAgentMerchantService baiqiAgentMerchantService;

    /**
     * Records are looked up by a type code and a relation id, and this class only ever passes the
     * AGENT type.
     */
    @Resource
    private BaiqiOpenInterfaceMapper baiqiOpenInterfaceMapper;

    /**
     * 根据代理商id获取代理商下面所有商户信息
     */
    @Override
    public List<BaiqiAgentMerchantDto> findAgentMerchantsById(Long agentId) {
        return baiqiAgentBO.findAgentMerchantsById(agentId);
    }


    /**
     * 根据代理商id获取代理商信息
     */
    @Override
    public BaiqiAgentDto findBaiqiAgentById(Long agentId) {
        BaiqiAgentEntity agentEntity = baiqiAgentService.findById(agentId);
        return BeanUtils.copy(agentEntity,BaiqiAgentDto.class);
    }

    @Override
    public Boolean validateMerchantId(Long agentId, Long merchantId) {
        // The result is whatever the service's lookup by agent id and merchant id returns, with no
        // extra check made here.
        return baiqiAgentMerchantService.findByAgentIdAndMerchantId(agentId,merchantId);
    }

    @Override
    public PagenationDto<AgentMerchantsDto> findPageByAgentId(AgentMerchantPageParams pageParams) {
        return baiqiAgentMerchantService.findPageByAgentId(pageParams);
    }

    /**
     * 查询代理商的开放接口信息
     */
    @Override
    public OpenInterfaceDto findByAgentId(Long agentId) {
        // AGENT.getType() selects agent records, so agentId serves as the relation id, and the
        // mapper's record is then copied into an OpenInterfaceDto.
        return BeanUtils.copy(baiqiOpenInterfaceMapper.findByTypeAndRelationId(OpenInterfaceTypeEnum.AGENT.getType(), agentId),
                OpenInterfaceDto.class);
    }
}
