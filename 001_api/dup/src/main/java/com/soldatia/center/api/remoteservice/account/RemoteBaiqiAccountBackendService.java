package com.soldatia.center.api.remoteservice.account;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.account.BaiqiAccountDto;
import com.soldatia.center.api.dto.account.BaiqiMainAndAgenAccountDto;
import com.soldatia.center.api.params.account.AccountPageParam;
import com.soldatia.center.api.params.account.BaiqiAccountParam;

/**
 * Remote interface for partner main accounts. disableMainAccount, insertMainAccount and
 * updateMainAccount declare BizException, but enableMainAccount does not. Results are boxed
 * Boolean, so unboxing one in a condition throws NullPointerException if null comes back.
 */
@AdvancedFeignClient
public interface RemoteBaiqiAccountBackendService {

    /**
     * 获取合作商主账号列表
     * @param baiqiAccountPageParam
     * @return
     */
    PagenationDto<BaiqiMainAndAgenAccountDto> findPageMainAccount(AccountPageParam baiqiAccountPageParam);

    /**
     * 启用合作商主账号
     * @param id
     * @return
     */
    Boolean enableMainAccount(Long id);

    /**
     * 禁用合作商主账号
     * @param id 主账号id
     * @return
     * @throws BizException
     */
    Boolean disableMainAccount(Long id)throws BizException;

    /**
     * 插入合作商主账号以及经纪人账号
     * @param baiqiAccountDto
     * @return
     * @throws BizException
     */
    Boolean insertMainAccount(BaiqiAccountDto baiqiAccountDto)throws BizException;

    /**
     * 编辑商户账号以及经纪人账号
     * @param baiqiAccountParam
     * @return
     * @throws BizException
     */
    Boolean updateMainAccount(BaiqiAccountParam baiqiAccountParam) throws BizException;

}
