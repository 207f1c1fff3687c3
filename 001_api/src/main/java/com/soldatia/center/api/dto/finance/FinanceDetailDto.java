/*
 * One income or expenditure entry of the account named by financeId, with amounts in fen held as
 * Long. The income and expenditure triples each give a total with its cash and rebate parts, and
 * operator with operatorType records who made the entry.
 */
package com.soldatia.center.api.dto.finance;

import com.soldatia.center.api.dto.BaseDto;
import com.soldatia.center.api.enums.finance.FinanceDetailStatusEnum;
import com.soldatia.center.api.enums.finance.FinanceOptTypeEnum;
import com.soldatia.center.api.enums.finance.FinanceTypeEnum;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One income or expenditure of a finance account; amounts in fen.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class FinanceDetailDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long financeId;
    /**
     * The same kind of owner reference as FinanceDto uses: a FinanceTypeEnum plus the owner's id.
     */
    private FinanceTypeEnum relationType;
    private Long relationId;
    private String name;
    private String serialNo;
    private Long incomeTotal;
    private Long incomeCash;
    private Long incomeRebate;
    private Long expenditureTotal;
    private Long expenditureCash;
    private Long expenditureRebate;
    private Long operator;
    private FinanceOptTypeEnum operatorType;
    private FinanceDetailStatusEnum state;
    private Integer partnerType;
    private String financeTradeNo;
    private String remark;
    private Date gmtCreate;
    private Date gmtModified;
}
