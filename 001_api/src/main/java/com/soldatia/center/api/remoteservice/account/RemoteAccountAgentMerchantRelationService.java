/*
 * Declares remote calls, through the AdvancedFeignClient annotation, that read and write links
 * between an account and related ids of a given relation type, looked up by account id or by
 * related id.
 */
package com.soldatia.center.api.remoteservice.account;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.account.AccountAgentMerchantRelationDto;
import com.soldatia.center.api.dto.merchant.MerchantDto;
import com.soldatia.center.api.params.account.AccountAgentMerchantPageParam;

import java.util.List;

@AdvancedFeignClient
public interface RemoteAccountAgentMerchantRelationService {

    int batchInsert(List<AccountAgentMerchantRelationDto> agentMerchantRelations);

    List<AccountAgentMerchantRelationDto> findRelationEntityByAccountId(Long accountId,Integer relationType);

    /**
     * Reads the account id and relation type from the page parameter and returns a page of
     * MerchantDto rather than bare ids.
     */
    PagenationDto<MerchantDto> findMerchantIdByAccountId(AccountAgentMerchantPageParam accountAgentMerchantPageParam);

    /**
     * Narrows by all three keys at once and returns a single relation instead of a list.
     */
    AccountAgentMerchantRelationDto findRelationEntityByAccountIdAndRelationId(Long accountId,Long relationId,Integer relationType);

    List<AccountAgentMerchantRelationDto> findDtoByRelatedIds(List<Long> relationIds);

    List<AccountAgentMerchantRelationDto> findDtoByAccountIds(List<Long> accountIds);
}
