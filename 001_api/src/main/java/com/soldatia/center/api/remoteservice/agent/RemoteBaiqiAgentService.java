package com.soldatia.center.api.remoteservice.agent;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.OpenInterfaceDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.agent.AgentMerchantsDto;
import com.soldatia.center.api.dto.agent.BaiqiAgentDto;
import com.soldatia.center.api.dto.agent.BaiqiAgentMerchantDto;
import com.soldatia.center.api.params.agent.AgentMerchantPageParams;

import java.util.List;

/**
 * Agent lookups and the agent-to-merchant relation. validateMerchantId answers whether the
 * merchant belongs to the agent as a boxed Boolean, so check it for null before unboxing. No
 * method here declares BizException.
 */
@AdvancedFeignClient
public interface RemoteBaiqiAgentService {

    /**
     * <p>
     * Discription:代理商id查询合作商信息
     * </p>
     * @param agentId
     * @return
     */
    List<BaiqiAgentMerchantDto> findAgentMerchantsById(Long agentId);

    /**
     * <p>
     * Discription:唯一id查询代理商信息
     * </p>
     * @param id
     * @return
     */
    BaiqiAgentDto findBaiqiAgentById(Long id);

    /**
     * <p>
     * Discription:[校验合作商id是否属于代理商id]
     * </p>
     * @param agentId
     * @param merchantId
     * @return
     */
    Boolean validateMerchantId(Long agentId, Long merchantId);

    /**
     * <p>Discription:[根据代理商id查询对应的合作商账号]</p>
     * @param agentMerchantPageParams
     * @return
     */
    PagenationDto<AgentMerchantsDto> findPageByAgentId(AgentMerchantPageParams agentMerchantPageParams);

    /**
     * <p>Discription:[查询开放接口信息]</p>
     * @param agentId
     * @return
     */
    OpenInterfaceDto findByAgentId(Long agentId);


}
