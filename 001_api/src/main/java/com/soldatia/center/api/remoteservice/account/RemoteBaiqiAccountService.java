package com.soldatia.center.api.remoteservice.account;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.account.BaiqiAccountDto;

/**
 * Read-side lookups of one account by account name, mobile, id, merchant id, or type plus
 * relationId. findAccountById returns only the account string, not the dto. No method here
 * declares BizException.
 */
@AdvancedFeignClient
public interface RemoteBaiqiAccountService {

    /**
     * 通过账号获取合作商信息
     * @param account
     * @return
     */
    BaiqiAccountDto findByAccount(String account);

    /**
     * 通过手机号获取合作商账号
     * @param mobile
     * @return
     */
    BaiqiAccountDto findByMobile(String mobile);

    /**
     * 根据主键查询账号成功之后返回账号
     * @param id
     * @return
     */
    String findAccountById(Long id);

    /**
     * 修改密码
     * @param id
     * @param password
     * @return
     */
    Boolean updatePwd(Long id, String password);

    /**
     * 根据主键查询对象
     * @param id
     * @return
     */
    BaiqiAccountDto findById(Long id);

    /**
     * 通过商户id查询主账号的合作商信息
     * @param merchantId
     * @return
     */
    BaiqiAccountDto findMainAccountByMerchantId(Long merchantId);

    /**
     * 根据type和relationId查询对应的表的信息
     * @param type 类型
     * @param relationId
     * @return
     */
    BaiqiAccountDto findByTypeAndRelationId(Integer type, Long relationId);

}
