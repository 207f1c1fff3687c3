/*
 * The current balance of one account, found by relationType plus relationId. Fen are held in Long,
 * so an amount may pass int's ceiling of 2,147,483,647 fen, about 21.47 million yuan.
 */
package com.soldatia.center.api.dto.finance;

import com.soldatia.center.api.dto.BaseDto;
import com.soldatia.center.api.enums.finance.FinanceStatusEnum;
import com.soldatia.center.api.enums.finance.FinanceTypeEnum;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A finance account of a merchant or an agent; amounts in fen, total = cash + rebate.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class FinanceDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;
    private FinanceTypeEnum relationType;
    private Long relationId;
    private String name;
    private Long totalAmount;
    private Long cashAmount;
    private Long rebateAmount;
    /**
     * The account's status, a separate enum from the entry status in FinanceDetailDto.
     */
    private FinanceStatusEnum state;
    private Date gmtCreate;
    private Date gmtModified;
}
