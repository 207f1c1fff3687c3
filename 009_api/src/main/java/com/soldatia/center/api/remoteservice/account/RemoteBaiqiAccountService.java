/*
 * Declares remote account calls through the AdvancedFeignClient annotation: lookups by login name,
 * mobile, id, list of ids or merchant, plus a password update.
 */
package com.soldatia.center.api.remoteservice.account;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.account.BaiqiAccountDto;

import java.util.List;

@AdvancedFeignClient
public interface RemoteBaiqiAccountService {

    BaiqiAccountDto findByAccount(String account);

    BaiqiAccountDto findByMobile(String mobile);

    /**
     * @param accountId
     * @return 根据账号id获取账号名称
     */
    String findAccountById(Long accountId);

    Boolean updatePwd(Long id, String newPwd);

    BaiqiAccountDto findById(Long id);

    /**
     * Finds a merchant's main account; findByTypeAndRelationId instead takes the role explicitly
     * along with the merchant id.
     */
    BaiqiAccountDto findMainAccountByMerchantId(Long merchantId);

    /**
     * @param role
     * @param merchantId
     * @return
     * @desc 根据角色和hid获取账号信息
     */
    BaiqiAccountDto findByTypeAndRelationId(Integer role, Long merchantId);

    /**
     * @param ids
     * @return
     * @desc 根据账号ids获取信息
     */
    List<BaiqiAccountDto> findByIds(List<Long> ids);
}
