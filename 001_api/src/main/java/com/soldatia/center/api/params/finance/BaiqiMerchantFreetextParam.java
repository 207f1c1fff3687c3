package com.soldatia.center.api.params.finance;

import com.soldatia.center.api.params.PageQueryParams;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Query of finance details and balances: by relation (type FinanceTypeEnum code, id) and time.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BaiqiMerchantFreetextParam extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private Integer relationType;

    private Long relationId;

    private Date startTime;

    private Date endTime;
}
