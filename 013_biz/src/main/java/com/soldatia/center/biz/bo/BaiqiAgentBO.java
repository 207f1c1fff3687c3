/*
 * Turns an agent id into DTOs, one per merchant row that findByIds returns for the agent's
 * existing merchant ids. Each DTO carries the agent id, the merchant id and the merchant name.
 */
package com.soldatia.center.biz.bo;

import com.soldatia.center.api.dto.agent.BaiqiAgentMerchantDto;
import com.soldatia.center.biz.service.agent.BaiqiAgentMerchantService;
import com.soldatia.center.common.dao.QihoMerchantDAO;
import com.soldatia.center.common.entity.merchant.QihoMerchantEntity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * Joins an agent's merchant relations with the merchants' names.
 */
@Component
public class BaiqiAgentBO {

    @Resource
    private BaiqiAgentMerchantService baiqiAgentMerchantService;

    @Resource
    private QihoMerchantDAO qihoMerchantDAO;

    /**
     * The merchants of the agent that exist, by merchant id.
     */
    public List<BaiqiAgentMerchantDto> findAgentMerchantsById(Long agentId) {
        List<BaiqiAgentMerchantDto> list = new ArrayList<>();
        List<Long> merchantIds = baiqiAgentMerchantService.findExistMerchantIds(agentId);
        // Returning early means findByIds is never called with an empty list; the caller gets an
        // empty mutable list.
        if (merchantIds.isEmpty()) {
            return list;
        }
        // The result follows the order in which findByIds returns rows, not the order of
        // merchantIds, and an id without a merchant row is simply absent.
        for (QihoMerchantEntity merchant : qihoMerchantDAO.findByIds(merchantIds)) {
            BaiqiAgentMerchantDto dto = new BaiqiAgentMerchantDto();
            dto.setAgentId(agentId);
            dto.setMerchantId(merchant.getId());
            dto.setMerchantName(merchant.getMerchantName());
            list.add(dto);
        }
        return list;
    }
}
