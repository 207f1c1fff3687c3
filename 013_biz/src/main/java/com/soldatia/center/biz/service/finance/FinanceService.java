/*
 * Declares merchant fund account operations: inserting and querying accounts, listing them by
 * paging or by free-text parameters, and computing and applying cash and rebate amount changes.
 * calcCashAndRebateAmount yields a CashRebateAmountBean, the same type updateFinanceAmountById
 * takes with a row ID, so the two form a compute-then-apply pair.
 */
package com.soldatia.center.biz.service.finance;

import cn.com.duiba.boot.exception.BizException;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.finance.FinanceDto;
import com.soldatia.center.api.dto.finance.HistoricalBalanceDto;
import com.soldatia.center.api.enums.finance.CashRebateAmountEnum;
import com.soldatia.center.api.enums.finance.FinanceTypeEnum;
import com.soldatia.center.api.params.PageQueryParams;
import com.soldatia.center.api.params.finance.BaiqiMerchantFreetextParam;
import com.soldatia.center.api.params.finance.FinanceBasePageParam;
import com.soldatia.center.biz.service.impl.finance.bean.CashRebateAmountBean;
import com.soldatia.center.common.entityd.qiho.finance.BaiqiFinanceEntity;

import java.util.List;

/**
 * @Description 资金service
 */
public interface FinanceService {
    Boolean insertFinance(FinanceDto dto);

    PagenationDto<FinanceDto> findAll(FinanceBasePageParam pageParam);

    FinanceDto findFinanceByMerchantId(long merchantId);

    /**
     * Looks up an account by a relation type enum together with the merchant ID.
     */
    BaiqiFinanceEntity findByRelation(FinanceTypeEnum relationType, Long merchantId);

    CashRebateAmountBean calcCashAndRebateAmount(Long merchantId, Long agentId, CashRebateAmountEnum adjustTypeEnum);

    /**
     * Declares the checked BizException, so callers of the update must handle it.
     */
    Boolean updateFinanceAmountById(Long id, CashRebateAmountBean bean) throws BizException;

    Integer findBaseInfoCount();

    List<FinanceDto> findByParam(BaiqiMerchantFreetextParam param);

    PagenationDto<HistoricalBalanceDto> findAllHistoricalBalance(PageQueryParams pageParam);
}
