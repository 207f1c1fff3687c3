/*
 * Declares remote calls for finance recharges: paged listing, submitting a recharge, auditing one,
 * and fetching one by number.
 */
package com.soldatia.center.api.remoteservice.finance;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.BaseResultDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.account.BaiqiFinanceRechargeDetailDto;
import com.soldatia.center.api.dto.account.BaiqiFinanceRechargeDto;
import com.soldatia.center.api.params.finance.BaiqiFinanceRechargeQryParam;

@AdvancedFeignClient
public interface RemoteBaiqiFinanceRechargeBackendService {

    PagenationDto<BaiqiFinanceRechargeDetailDto> find4Page(BaiqiFinanceRechargeQryParam qryParam);

    Boolean rechargeSubmit(BaiqiFinanceRechargeDto baiqiFinanceRecharge);

    /**
     * Audit takes the record id, a status code and a remark, and reports its outcome in a
     * BaseResultDto.
     */
    BaseResultDto audit(Long id, Integer status, String remark);

    /**
     * The lookup number is a Long, not a String code.
     */
    BaiqiFinanceRechargeDetailDto findByNo(Long no);

}
