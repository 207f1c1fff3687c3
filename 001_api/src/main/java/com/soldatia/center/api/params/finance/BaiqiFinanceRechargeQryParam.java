package com.soldatia.center.api.params.finance;

import com.soldatia.center.api.params.PageQueryParams;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Page query of recharges, by merchant and state.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BaiqiFinanceRechargeQryParam extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private Long merchantId;

    private Integer state;
}
