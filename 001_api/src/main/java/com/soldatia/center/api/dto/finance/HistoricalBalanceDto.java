package com.soldatia.center.api.dto.finance;

import com.soldatia.center.api.dto.BaseDto;
import com.soldatia.center.api.enums.finance.FinanceTypeEnum;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The balance of a finance account at the end of a day (reportDate); amounts in fen.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class HistoricalBalanceDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;
    private FinanceTypeEnum relationType;
    private Long relationId;
    private String name;
    private Date reportDate;
    private Long totalAmount;
    private Long cashAmount;
    private Long rebateAmount;
    private Date gmtCreate;
}
