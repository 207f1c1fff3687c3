/*
 * Extends the submitted recharge with what storing and auditing add. Because equals and hashCode
 * are generated with callSuper true, the parent's merchant, amounts, remark and creator also take
 * part in equality.
 */
package com.soldatia.center.api.dto.account;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A stored recharge: its number, state (BaiqiFinanceRechargeStateEnum) and auditor.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BaiqiFinanceRechargeDetailDto extends BaiqiFinanceRechargeDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long rechargeNo;

    private Long totalAmount;

    private Integer state;

    private String auditor;

    private String merchantName;

    private Date gmtCreate;

    private Date gmtModified;
}
