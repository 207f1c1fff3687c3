package com.soldatia.center.common.entityd.qiho.finance;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_finance: the finance account of a merchant or an agent (relationType,
 * FinanceTypeEnum code); amounts in fen.
 */
@Data
public class BaiqiFinanceEntity {

    private Long id;
    private Integer relationType;
    private Long relationId;
    private Long totalAmount;
    private Long cashAmount;
    private Long rebateAmount;
    private Integer state;
    private Date gmtCreate;
    private Date gmtModified;
}
