/*
 * Declares recharge record operations: paging details by query parameters, inserting a record,
 * fetching details by a Long number, and changing a record's state with a remark.
 */
package com.soldatia.center.biz.service.finance;

import com.soldatia.center.api.dto.BaseResultDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.account.BaiqiFinanceRechargeDetailDto;
import com.soldatia.center.api.dto.account.BaiqiFinanceRechargeDto;
import com.soldatia.center.api.params.finance.BaiqiFinanceRechargeQryParam;

public interface BaiqiFinanceRechargeService {
    PagenationDto<BaiqiFinanceRechargeDetailDto> find4Page(BaiqiFinanceRechargeQryParam rechargeQryDto);

    Boolean insert(BaiqiFinanceRechargeDto dto);

    BaiqiFinanceRechargeDetailDto findByNo(Long no);

    BaseResultDto updateState(Integer state, Long id, String remark);
}
