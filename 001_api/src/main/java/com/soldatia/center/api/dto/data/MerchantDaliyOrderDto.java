package com.soldatia.center.api.dto.data;

import java.math.BigDecimal;
import java.util.Date;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;

/**
 * A merchant's order figures of one day; MerchantOrderStatisticsDto holds their sums and averages.
 */
@Data
public class MerchantDaliyOrderDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long merchantId;

    private Date curDate;

    //推广消耗（卡）
    private Integer adConsume;

    //下单量
    private Integer orderCt;

    private Integer orderSdCt;

    private BigDecimal orderSdRate;

    private Integer orderSngCt;

    private BigDecimal orderSngRate;

    private Integer orderCost;
}
