package com.soldatia.center.api.dto;

import java.util.Date;

import lombok.Data;

/**
 * Goods data of one item on one day.
 */
@Data
public class GoodsDataDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long itemId;

    private Date curDate;

    // 推广消耗（分）
    private Long adConsume;

    // 访问数
    private Integer clickCount;

    // 下单量
    private Integer orderCount;

    // 签收订单
    private Integer signCount;
}
