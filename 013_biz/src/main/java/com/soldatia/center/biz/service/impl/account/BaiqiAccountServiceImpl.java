/*
 * Reads and writes accounts in BaiqiAccountMapper, where a row without a parentId is a main
 * account and a row with one is a sub-account. save checks that the account name and mobile are
 * not held by another row, then updates by id or inserts. On insert it fills a sub-account's type
 * and relation from its main account and defaults the state to enabled. enable and disable go
 * through update with an entity holding only an id and a state. Most lookups return null or an
 * empty list on null or blank input, without a query.
 */
package com.soldatia.center.biz.service.impl.account;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.account.BaiqiAccountDto;
import com.soldatia.center.api.dto.account.BaiqiMainAndAgenAccountDto;
import com.soldatia.center.api.enums.account.BaiqiAccountStatusEnum;
import com.soldatia.center.api.enums.account.BaiqiAccountTypeEnum;
import com.soldatia.center.api.params.account.AccountPageParam;
import com.soldatia.center.biz.service.account.BaiqiAccountService;
import com.soldatia.center.common.daoh.qiho.account.BaiqiAccountMapper;
import com.soldatia.center.common.entityd.qiho.account.BaiqiAccountEntity;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Main accounts and their sub-accounts in one table. A sub-account takes its main account's type
 * and relation; passwords are stored as the caller gives them.
 */
@Service
public class BaiqiAccountServiceImpl implements BaiqiAccountService {

    @Resource
    private BaiqiAccountMapper baiqiAccountMapper;

    @Override
    public BaiqiAccountDto findByAccount(String account) {
        // Blank or null input returns null without a query.
        if (StringUtils.isBlank(account)) {
            return null;
        }
        return BeanUtils.copy(baiqiAccountMapper.findByAccount(account), BaiqiAccountDto.class);
    }

    @Override
    public BaiqiAccountDto findByMobile(String mobile) {
        if (StringUtils.isBlank(mobile)) {
            return null;
        }
        return BeanUtils.copy(baiqiAccountMapper.findByMobile(mobile), BaiqiAccountDto.class);
    }

    /**
     * Deleting a main account deletes its sub-accounts too.
     */
    @Override
    public boolean deleteById(Long id) {
        // A null id is false without a query; otherwise the result is true when the mapper reports
        // at least one row.
        return id != null && baiqiAccountMapper.deleteWithSubs(id) > 0;
    }

    @Override
    public PagenationDto<BaiqiMainAndAgenAccountDto> findPageAccount(AccountPageParam accountPageParam) {
        PagenationDto<BaiqiMainAndAgenAccountDto> page = new PagenationDto<>();
        // List and total are separate queries on the same parameters.
        page.setList(BeanUtils.copyList(baiqiAccountMapper.findPage(accountPageParam), BaiqiMainAndAgenAccountDto.class));
        page.setTotal(baiqiAccountMapper.countPage(accountPageParam));
        return page;
    }

    /**
     * Disables a main account with all its sub-accounts.
     */
    @Override
    public Boolean disableMainAccount(Long id) throws BizException {
        BaiqiAccountEntity entity = id == null ? null : baiqiAccountMapper.findById(id);
        // A missing row and a row with a parentId are both rejected, so a sub-account id cannot be
        // used here.
        if (entity == null || entity.getParentId() != null) {
            throw new BizException("主账号不存在");
        }
        return baiqiAccountMapper.updateStateWithSubs(id, BaiqiAccountStatusEnum.DISABLE.getCode()) > 0;
    }

    @Override
    public List<BaiqiAccountDto> findByParentId(Long id) {
        if (id == null) {
            // A null id gives a new mutable empty list without a query.
            return new ArrayList<>();
        }
        return BeanUtils.copyList(baiqiAccountMapper.findByParentId(id), BaiqiAccountDto.class);
    }

    @Override
    public List<String> findAllMainAccount() {
        return baiqiAccountMapper.findMainAccountNames(BaiqiAccountTypeEnum.MAIN_ACCOUNT.getCode());
    }

    @Override
    public Boolean enable(Long id) {
        return changeState(id, BaiqiAccountStatusEnum.ENABLE);
    }

    @Override
    public Boolean disable(Long id) {
        return changeState(id, BaiqiAccountStatusEnum.DISABLE);
    }

    private Boolean changeState(Long id, BaiqiAccountStatusEnum state) {
        // A fresh entity carries only the id and the new state, so no other field is touched. A
        // null id makes update return false.
        BaiqiAccountEntity entity = new BaiqiAccountEntity();
        entity.setId(id);
        entity.setState(state.getCode());
        return update(entity);
    }

    /**
     * Without an id a new account: a sub-account of a main account (parentId), or a main account
     * of the merchant or agent that accountType and relationId name, one per relation. With an id
     * the fields that are set are changed. Account names and mobiles are unique.
     */
    @Override
    public Boolean save(BaiqiAccountDto accountDto) throws BizException {
        if (accountDto == null) {
            throw new BizException("账号信息为空");
        }
        // The uniqueness checks run before the id branch, so they guard updates too. A match is
        // allowed only when it is the row being saved: saving id 5 with a name held by id 5
        // passes, but a name held by id 7 fails. For a new account, any match fails.
        BaiqiAccountEntity same = baiqiAccountMapper.findByAccount(accountDto.getAccount());
        if (same != null && !same.getId().equals(accountDto.getId())) {
            throw new BizException("账号已存在");
        }
        // A blank mobile skips the mobile check, so many accounts may have no mobile.
        same = StringUtils.isBlank(accountDto.getMobile()) ? null : baiqiAccountMapper.findByMobile(accountDto.getMobile());
        if (same != null && !same.getId().equals(accountDto.getId())) {
            throw new BizException("手机号已被使用");
        }
        BaiqiAccountEntity entity = BeanUtils.copy(accountDto, BaiqiAccountEntity.class);
        // An update returns true or throws. The required-field and parent rules below apply only
        // to inserts.
        if (accountDto.getId() != null) {
            if (baiqiAccountMapper.update(entity) == 0) {
                throw new BizException("账号不存在");
            }
            return true;
        }
        // isAnyBlank fails when either the name or the password is null, empty or whitespace.
        if (StringUtils.isAnyBlank(accountDto.getAccount(), accountDto.getPwd())) {
            throw new BizException("账号和密码不能为空");
        }
        if (accountDto.getParentId() != null) {
            BaiqiAccountEntity parent = baiqiAccountMapper.findById(accountDto.getParentId());
            // The parent must exist and must itself be a main account, so sub-accounts are only
            // one level deep. Its type and relation overwrite any given in the DTO.
            if (parent == null || parent.getParentId() != null) {
                throw new BizException("主账号不存在");
            }
            entity.setAccountType(parent.getAccountType());
            entity.setRelationId(parent.getRelationId());
        } else if (accountDto.getAccountType() == null || accountDto.getRelationId() == null) {
            throw new BizException("主账号未指定商家或代理商");
        } else if (baiqiAccountMapper.findMainByTypeAndRelationId(accountDto.getAccountType(), accountDto.getRelationId()) != null) {
            throw new BizException("该商家或代理商已有主账号");
        }
        // A state left unset defaults to the ENABLE code.
        if (entity.getState() == null) {
            entity.setState(BaiqiAccountStatusEnum.ENABLE.getCode());
        }
        return baiqiAccountMapper.insert(entity) > 0;
    }

    @Override
    public BaiqiAccountDto findById(Long id) {
        // A null id gives null without a query.
        return id == null ? null : BeanUtils.copy(baiqiAccountMapper.findById(id), BaiqiAccountDto.class);
    }

    @Override
    public String findAccountById(Long id) {
        BaiqiAccountEntity entity = id == null ? null : baiqiAccountMapper.findById(id);
        return entity == null ? null : entity.getAccount();
    }

    /**
     * Writes the fields of the entity that are set; false when there is no such account.
     */
    @Override
    public Boolean update(BaiqiAccountEntity baiqiAccount) {
        // A null id is false without a mapper call.
        return baiqiAccount.getId() != null && baiqiAccountMapper.update(baiqiAccount) > 0;
    }

    @Override
    public List<Long> findRelationIdsByAccountType(Integer accountType) {
        return baiqiAccountMapper.findRelationIdsByAccountType(accountType);
    }

    @Override
    public BaiqiAccountEntity findMainAccountByMerchantId(Long merchantId) {
        // The MAIN_ACCOUNT code is passed as the type, with the merchant id as the relation id.
        return findByTypeAndRelationId(BaiqiAccountTypeEnum.MAIN_ACCOUNT.getCode(), merchantId);
    }

    @Override
    public BaiqiAccountEntity findByTypeAndRelationId(Integer type, Long merchantId) {
        // Either argument null gives null without a query.
        if (type == null || merchantId == null) {
            return null;
        }
        return baiqiAccountMapper.findMainByTypeAndRelationId(type, merchantId);
    }

    @Override
    public List<Long> filterMerchantIds(List<Long> merchantIds) {
        // A null or empty list gives a new empty list without a query.
        if (CollectionUtils.isEmpty(merchantIds)) {
            return new ArrayList<>();
        }
        return baiqiAccountMapper.filterRelationIds(BaiqiAccountTypeEnum.MAIN_ACCOUNT.getCode(), merchantIds);
    }
}
