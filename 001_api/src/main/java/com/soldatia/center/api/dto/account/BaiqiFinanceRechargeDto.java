package com.soldatia.center.api.dto.account;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A merchant's recharge as submitted: amounts in fen, cash and rebate adding up to the total.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class BaiqiFinanceRechargeDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long merchantId;

    private Long cashAmount;

    private Long rebateAmount;

    private String remark;

    /** 提交人 */
    private String creator;
}
