package com.soldatia.center.api.remoteservice.agent;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.SimpleIdAndNameDto;
import com.soldatia.center.api.dto.agent.BaiqiAgentDto;
import com.soldatia.center.api.dto.agent.BaiqiAgentSaveDto;
import com.soldatia.center.api.dto.merchant.MerchantSimpleDto;
import com.soldatia.center.api.params.agent.AgentPageParam;

import java.util.List;

/**
 * Back-office agent operations. Only save, which both adds and edits, declares BizException.
 * findAgentByMerchantId takes the merchant id as a String, while every other id here is a Long.
 * findAgentSimple and findAgentIdAndName return the same element type.
 */
@AdvancedFeignClient
public interface RemoteBaiqiAgentBackendService {

    /**
     * 获取所有代理商
     * @return
     */
    List<SimpleIdAndNameDto> findAgentSimple();

    /**
     * 查询id和name
     * @return
     */
    List<SimpleIdAndNameDto> findAgentIdAndName();

    /**
     * 分页显示代理商列表
     * @param agentPageParam
     * @return
     */
    PagenationDto<BaiqiAgentDto> find4Page(AgentPageParam agentPageParam);

    /**
     * 添加代理商或者编辑代理商
     * @param agentSaveDto
     * @return
     * @throws BizException
     */
    Boolean save(BaiqiAgentSaveDto agentSaveDto) throws BizException;

    /**
     * 查询所有商户的id 和 名称
     * @return
     */
    List<MerchantSimpleDto> findAllIdAndNames();

    /**
     * 根据代理商id获取该下属合作商
     * @param baiqiAgentId 代理商id
     * @return
     */
    List<MerchantSimpleDto> findMerchantsByAgentId(Long baiqiAgentId);

    /**
     * 代理商列表
     * @return
     */
    List<BaiqiAgentDto> findAll();

    /**
     * 通过合作商id查找代理商信息
     * @param merchantId
     * @return
     */
    BaiqiAgentDto findAgentByMerchantId(String merchantId);



    /**
     * 查询未开通开放接口的代理商
     * @param agentName 代理商名称
     * @return
     */
    List<BaiqiAgentDto> findNoOpenInterface(String agentName);

}
