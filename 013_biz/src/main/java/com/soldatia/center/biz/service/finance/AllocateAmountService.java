/*
 * Declares deduction calls to an upstream partner and their follow-ups: starting a deduction,
 * checking its result by order number, recharge and reversal calls, and a retry pass. Every call
 * except the retry reports its outcome as a PartnerResultStateEnum.
 */
package com.soldatia.center.biz.service.finance;

import cn.com.duiba.boot.exception.BizException;

import com.soldatia.center.api.dto.finance.AllocateAmountDto;
import com.soldatia.center.api.enums.finance.PartnerResultStateEnum;
import com.soldatia.center.biz.service.impl.finance.bean.PartnerAllocateAmountBean;

public interface AllocateAmountService {
    /**
     * 调上游扣款
     *
     * @param allocateAmountBean
     * @return
     */
    PartnerResultStateEnum callPartnerAllocateAmount(PartnerAllocateAmountBean allocateAmountBean);

    /**
     * 查询扣款结果
     *
     * @param orderNo
     * @return
     */
    PartnerResultStateEnum checkPartnerAllocateAmount(String orderNo);

    /**
     * Like the reversal below, this declares the checked BizException, so callers must handle it.
     */
    PartnerResultStateEnum allocateAmountRecharge(AllocateAmountDto allocateAmountDto) throws BizException;

    void retryCallPartner();

    /**
     * 扣款冲正
     *
     * @param allocateAmountDto
     * @return
     * @throws BizException
     */
    PartnerResultStateEnum allocateAmountReverse(AllocateAmountDto allocateAmountDto) throws BizException;
}
