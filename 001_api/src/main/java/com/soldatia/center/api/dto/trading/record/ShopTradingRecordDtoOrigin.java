/*
 * Holds one shop trading record for an order item as a serializable bean; Lombok's @Data generates
 * its getters, setters, equals, hashCode and toString, so it has no logic of its own.
 */
package com.soldatia.center.api.dto.trading.record;

import java.io.Serializable;

import lombok.Data;

@Data
public class ShopTradingRecordDtoOrigin implements Serializable{
    private Long id;
    private Long shopId;
    private String orderId;
    private Long itemId;
    private String orderStatus;
    private Integer afterSaleStatus;
    private String payType;
    /**
     * Amounts are boxed Integers, so any of them may be null when unset.
     */
    private Integer orderAmt;
    private Integer orderFundAmt;
    private Integer poundageAmt;
    private String poundageRate;
    private Integer closeStatus;
    private String closeTime;
    private Integer closeAmt;
    private String orderCreateTime;
    private String gmtCreate;
    private String gmtModified;
    private Integer notCloseReason;
    private String externalSerialNumber;

}
