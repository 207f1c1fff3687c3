package com.soldatia.center.biz.bo;

import com.soldatia.center.biz.service.finance.FinanceService;
import com.soldatia.center.biz.service.impl.finance.bean.CashRebateAmountBean;
import com.soldatia.center.common.daoh.qiho.finance.BaiqiFinanceDetailMapper;
import com.soldatia.center.common.entityd.qiho.finance.BaiqiFinanceDetailEntity;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Books what a merchant's adverts consumed: the day's ad-cost detail and the account's balance.
 */
@Component
public class MerchantAdvertBO {

    @Resource
    private BaiqiFinanceDetailMapper baiqiFinanceDetailMapper;

    @Resource
    private FinanceService financeService;

    /**
     * Saves the detail (a new one, or the one an earlier run of the day stored) and, when the
     * calculation gave a bean, moves its amounts on the account: a charge for EXPENDITURE, a refund
     * for INCOME. Both happen or neither.
     */
    @Transactional(value = "QIHO", rollbackFor = Exception.class)
    public void saveDetailAndReduceAmount(Long financeId, BaiqiFinanceDetailEntity detailEntity, CashRebateAmountBean amountBean) {
        if (detailEntity.getId() == null) {
            baiqiFinanceDetailMapper.insert(detailEntity);
        } else {
            baiqiFinanceDetailMapper.updateExpenditureById(detailEntity);
        }
        if (amountBean != null) {
            financeService.updateFinanceAmountById(financeId, amountBean);
        }
    }
}
