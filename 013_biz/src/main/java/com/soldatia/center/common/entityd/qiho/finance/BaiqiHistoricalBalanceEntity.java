package com.soldatia.center.common.entityd.qiho.finance;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_historical_balance: a finance account's balance on reportDate.
 */
@Data
public class BaiqiHistoricalBalanceEntity {

    private Long id;
    private Integer relationType;
    private Long relationId;
    private Date reportDate;
    private Long totalAmount;
    private Long cashAmount;
    private Long rebateAmount;
    private Date gmtCreate;
    private Date gmtModified;
}
