package com.soldatia.center.common.entityd.qiho.order;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_strategy_merchant: a merchant linked to a strategy that holds for some
 * merchants only.
 */
@Data
public class StrategyMerchantEntity {

    private Long id;
    private Long strategyId;
    private Long merchantId;
    private String merchantName;
    private Date gmtCreate;
    private Date gmtModified;
}
