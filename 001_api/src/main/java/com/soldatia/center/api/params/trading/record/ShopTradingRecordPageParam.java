/*
 * Adds trading-record criteria to the shop page filter: item ID, payment type, close status and
 * time, order date and status, and a not-closed reason code.
 */
package com.soldatia.center.api.params.trading.record;

import com.soldatia.center.api.params.ShopCustomPageParams;

import lombok.Data;

@Data
public class ShopTradingRecordPageParam extends ShopCustomPageParams {
    /**
     * 商品ID
     */
    private Long itemId;

    /**
     * 货款支付类型
     */
    private String payType;


    /**
     * 关闭状态
     */
    private Integer closeStatus;

    /**
     * 关闭时间
     */
    private String closeTime;

    /**
     * 下单日期
     */
    private String orderCreateTime;

    /**
     * 订单状态
     */
    private String orderStatus;

    /**
     * 未关闭原因
     */
    private Integer notCloseReason;


}
