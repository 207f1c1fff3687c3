package com.soldatia.center.biz.service.account;

import cn.com.duiba.boot.exception.BizException;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.account.BaiqiAccountDto;
import com.soldatia.center.api.dto.account.BaiqiMainAndAgenAccountDto;
import com.soldatia.center.api.params.account.AccountPageParam;
import com.soldatia.center.common.entityd.qiho.account.BaiqiAccountEntity;

import java.util.List;

/**
 * Lookups return DTOs, but update, findMainAccountByMerchantId and findByTypeAndRelationId work
 * with the entity.
 */
public interface BaiqiAccountService {

    BaiqiAccountDto findByAccount(String account);

    BaiqiAccountDto findByMobile(String mobile);

    boolean deleteById(Long id);

    PagenationDto<BaiqiMainAndAgenAccountDto> findPageAccount(AccountPageParam accountPageParam);

    /**
     * Of the state changes, only disableMainAccount and save declare BizException; enable and
     * disable do not.
     */
    Boolean disableMainAccount(Long id) throws BizException;

    List<BaiqiAccountDto> findByParentId(Long id);

    List<String> findAllMainAccount();

    /**
     * 启用
     *
     * @param id 用户id
     * @return boolean
     */
    Boolean enable(Long id);

    /**
     * 禁用
     *
     * @param id 用户id
     * @return boolean
     */
    Boolean disable(Long id);

    /**
     * 保存
     *
     * @param accountDto 用户信息对象
     * @return boolean
     */
    Boolean save(BaiqiAccountDto accountDto) throws BizException;

    /**
     * 根据id查询用户
     *
     * @param id 用户id
     * @return 用户信息
     */
    BaiqiAccountDto findById(Long id);

    /**
     * 根据id查询用户名
     *
     * @param id 用户id
     * @return String 用户名
     */
    String findAccountById(Long id);

    /**
     * 更新用户信息
     *
     * @param baiqiAccount 用户信息
     * @return Boolean
     */
    Boolean update(BaiqiAccountEntity baiqiAccount);

    List<Long> findRelationIdsByAccountType(Integer accountType);

    BaiqiAccountEntity findMainAccountByMerchantId(Long merchantId);

    /**
     * The account type is passed as an Integer, as in findRelationIdsByAccountType.
     */
    BaiqiAccountEntity findByTypeAndRelationId(Integer type, Long merchantId);

    /**
     * 批量过滤商家id, 筛选系统不存在的
     * @param merchantIds 商家id
     * @return 系统存在的id
     */
    List<Long> filterMerchantIds(List<Long> merchantIds);
}
