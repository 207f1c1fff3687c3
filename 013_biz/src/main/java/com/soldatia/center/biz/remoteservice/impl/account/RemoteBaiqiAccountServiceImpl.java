/*
 * Serves merchant account lookups and password changes as a Spring REST controller over
 * BaiqiAccountService. Most methods return the service's DTO directly. The main-account and
 * type-plus-relation lookups get an entity back instead and copy it into a BaiqiAccountDto with
 * BeanUtils.copy. Password updates build a partial entity and hand it to the service's generic
 * update.
 */
package com.soldatia.center.biz.remoteservice.impl.account;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.account.BaiqiAccountDto;
import com.soldatia.center.api.remoteservice.account.RemoteBaiqiAccountService;
import com.soldatia.center.biz.service.account.BaiqiAccountService;
import com.soldatia.center.common.entityd.qiho.account.BaiqiAccountEntity;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteBaiqiAccountServiceImpl implements RemoteBaiqiAccountService {

    @Resource
    private BaiqiAccountService baiqiAccountService;

    @Override
    public BaiqiAccountDto findByAccount(String account) {
        return baiqiAccountService.findByAccount(account);
    }

    @Override
    public BaiqiAccountDto findByMobile(String mobile) {
        return baiqiAccountService.findByMobile(mobile);
    }

    @Override
    public String findAccountById(Long id) {
        return baiqiAccountService.findAccountById(id);
    }

    @Override
    public Boolean updatePwd(Long id, String newPwd) {
        // Only id and pwd are set on this new entity, and every other field stays at its Java
        // default. newPwd is passed to the service exactly as received, with no transformation in
        // this class.
        BaiqiAccountEntity accountEntity = new BaiqiAccountEntity();
        accountEntity.setId(id);
        accountEntity.setPwd(newPwd);
        return baiqiAccountService.update(accountEntity);
    }

    @Override
    public BaiqiAccountDto findById(Long id) {
        return baiqiAccountService.findById(id);
    }

    @Override
    public BaiqiAccountDto findMainAccountByMerchantId(Long merchantId) {
        // Here the service returns an entity rather than a DTO, so it is converted before crossing
        // the remote boundary.
        BaiqiAccountEntity accountEntity = baiqiAccountService.findMainAccountByMerchantId(merchantId);
        return BeanUtils.copy(accountEntity,BaiqiAccountDto.class);
    }

    /**
     * 根据账户类型和关联Id，找到对应的对象
     */
    @Override
    public BaiqiAccountDto findByTypeAndRelationId(Integer accountType, Long relationId) {
        BaiqiAccountEntity accountEntity = baiqiAccountService.findByTypeAndRelationId(accountType,relationId);
        return BeanUtils.copy(accountEntity,BaiqiAccountDto.class);
    }
}
