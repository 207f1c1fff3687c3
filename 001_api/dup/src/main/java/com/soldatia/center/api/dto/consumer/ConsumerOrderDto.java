/*
 * Serializable order record that bundles scalar order fields with item, address and delivery
 * sub-records. Lombok @Data generates the accessors, equals and hashCode, and @Accessors(chain =
 * true) makes each setter return this.
 */
package com.soldatia.center.api.dto.consumer;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * 用户订单dto
 *
 */
@Data
@Accessors(chain = true)
public class ConsumerOrderDto implements Serializable{
	
	/**
	 * A fixed version id keeps serialized forms readable across builds while the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 594266682688439074L;
	/**
	 * 订单ID
	 */
	private String orderId;
	
	/**
	 * 实付金额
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
	 * 创建时间
	 */
	private Long createTime;
	
	/**
	 * 是否允许上传报税
	 */
	private Boolean accessFlag;
	
	private ConsumerItemDto consumerItemDto;
	
	private ConsumerAddressDto consumerAddressDto;
	
	private ConsumerDeliveryDto consumerDeliveryDto;
	
}
