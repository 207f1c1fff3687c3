package com.soldatia.center.api.dto.advert;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;

/**
 * Advertising cost of one item over the queried days.
 */
@Data
public class ItemCostDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long itemId;

    // 推广消耗合值（分）
    private Long adConsume;

    // 下单量合值
    private Integer orderCount;

    // 单笔订单成本（分），无订单时为空
    private Long orderCost;
}
