package com.soldatia.center.common.entityd.qiho.finance;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_finance_detail: one income or expenditure of a finance account. operatorType
 * and state hold the numbers of FinanceOptTypeEnum and FinanceDetailStatusEnum.
 */
@Data
public class BaiqiFinanceDetailEntity {

    private Long id;
    private Long financeId;
    private Integer relationType;
    private Long relationId;
    private String serialNo;
    private Long incomeTotal;
    private Long incomeCash;
    private Long incomeRebate;
    private Long expenditureTotal;
    private Long expenditureCash;
    private Long expenditureRebate;
    private Long operator;
    private Integer operatorType;
    private Integer state;
    private Integer partnerType;
    private String financeTradeNo;
    private String remark;
    private Date gmtCreate;
    private Date gmtModified;
}
