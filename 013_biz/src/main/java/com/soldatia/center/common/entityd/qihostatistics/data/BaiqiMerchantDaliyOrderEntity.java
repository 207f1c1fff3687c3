package com.soldatia.center.common.entityd.qihostatistics.data;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * A row of baiqi_merchant_daliy_order: the order figures of one merchant on one day.
 */
@Data
public class BaiqiMerchantDaliyOrderEntity {

    private Long id;

    private Long merchantId;

    private Date curDate;

    private Integer adConsume;

    private Integer orderCt;

    private Integer orderSdCt;

    private BigDecimal orderSdRate;

    private Integer orderSngCt;

    private BigDecimal orderSngRate;

    private Integer orderCost;
}
