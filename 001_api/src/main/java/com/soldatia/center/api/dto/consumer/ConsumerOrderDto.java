/*
 * Serializable order view that nests the item, address and delivery sub-records alongside the
 * scalar order fields. Lombok @Data generates accessors, equals, hashCode and toString, and
 * chained setters allow calls such as new ConsumerOrderDto().setOrderId(id).setOrderAmt(100).
 */
package com.soldatia.center.api.dto.consumer;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

@Data
@Accessors(chain = true)
public class ConsumerOrderDto implements Serializable {

    /**
     * Version id for Java serialization, which stays compatible while the fields stay compatible.
     */
    private static final long serialVersionUID = 594266682688439074L;
    /**
     * 订单号
     */
    private String orderId;

    /**
     * 订单金额
     */
    private Integer orderAmt;
    /**
     * 支付方式
     */
    private String payType;
    /**
     * 订单状态
     */
    private String orderStatus;
    /**
     * 提起时间
     */
    private Long createTime;
    /**
     * 是否允许更改
     */
    private Boolean accessFlag;
    /**
     *  商品信息
     */
    private ConsumerItemDto consumerItemDto;

    /**
     * 收货人信息
     */
    private ConsumerAddressDto consumerAddressDto;

    /**
     * 物流信息
     */
    private ConsumerDeliveryDto consumerDeliveryDto;

    /**
     * 提货卷是否已处理（1：是，0：否）
     */
    private Integer isOperate;
}
