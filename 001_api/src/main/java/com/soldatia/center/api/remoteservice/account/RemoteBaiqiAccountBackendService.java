package com.soldatia.center.api.remoteservice.account;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.account.BaiqiAccountDto;
import com.soldatia.center.api.dto.account.BaiqiMainAndAgenAccountDto;
import com.soldatia.center.api.params.account.AccountPageParam;
import com.soldatia.center.api.params.account.BaiqiAccountParam;

/**
 * Feign client for main accounts. Only disable, insert and update declare BizException. Enable and
 * deleteById report failure through their return value, and deleteById returns a primitive
 * boolean, so its result is never null.
 */
@AdvancedFeignClient
public interface RemoteBaiqiAccountBackendService {

    /**
     * @param accountPageParam
     * @return
     * @desc 后台用户 分页条件查询主账户
     */
    PagenationDto<BaiqiMainAndAgenAccountDto> findPageMainAccount(AccountPageParam accountPageParam);

    /**
     * @param accountId
     * @return
     * @desc 根据账号id启用主账户
     */
    Boolean enableMainAccount(Long accountId);

    /**
     * @param accountId
     * @return
     * @desc 根据账号id禁用账号
     */
    Boolean disableMainAccount(Long accountId) throws BizException;

    /**
     * @param baiqiAccountDto
     * @return
     * @desc 保存主账号
     */
    Boolean insertMainAccount(BaiqiAccountDto baiqiAccountDto) throws BizException;

    /**
     * @param baiqiAccountParam
     * @return
     * @desc 更新主账号
     */
    Boolean updateMainAccount(BaiqiAccountParam baiqiAccountParam) throws BizException;

    /**
     * @param accountId
     * @return
     * @desc 根据账户id删除商户
     */
    boolean deleteById(Long accountId);

}
