/*
 * Declares remote calls for merchant finance accounts: a paged account list, allocation recharge
 * and reverse, lookups by merchant or by typed relation, and a count.
 */
package com.soldatia.center.api.remoteservice.finance;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.finance.AllocateAmountDto;
import com.soldatia.center.api.dto.finance.FinanceDto;
import com.soldatia.center.api.enums.finance.FinanceTypeEnum;
import com.soldatia.center.api.enums.finance.PartnerResultStateEnum;
import com.soldatia.center.api.params.finance.FinanceBasePageParam;

/**
 * 账户和资金划拨相关接口
 *
 */
@AdvancedFeignClient
public interface RemoteFinanceService {

    /**
     * baiqiweb商家账户列表
     *
     * @param param
     * @return
     */
    PagenationDto<FinanceDto> findAll(FinanceBasePageParam param);

    /**
     * 百企商家划拨充值
     *
     * @param allocateDto
     */
    PartnerResultStateEnum allocateAmountRecharge(AllocateAmountDto allocateDto) throws BizException;


    /**
     * 百企商家划拨回收
     *
     * @param allocateDto
     * @throws BizException
     */
    PartnerResultStateEnum allocateAmountReverse(AllocateAmountDto allocateDto) throws BizException;

    /**
     * Takes a primitive long, so a caller passing a null Long gets a NullPointerException while
     * unboxing, before the call is made.
     */
    FinanceDto findFinanceByMerchantId(long merchantId);

    /**
     * The FinanceTypeEnum tells which kind of relation the id refers to.
     */
    FinanceDto findByRelation(FinanceTypeEnum type, Long id);

    /**
     * Takes no arguments.
     */
    Integer findBaseInfoCount();
}
