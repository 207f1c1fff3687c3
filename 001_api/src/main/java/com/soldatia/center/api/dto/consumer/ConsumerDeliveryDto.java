/*
 * Lombok-generated serializable record of a delivery, holding its logistics company name and
 * tracking number; setters chain by returning this.
 */
package com.soldatia.center.api.dto.consumer;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * 物流信息dto
 *
 */
@Data
@Accessors(chain = true)
public class ConsumerDeliveryDto implements Serializable{

	private static final long serialVersionUID = -6386706357314450151L;

	/**
	 * 物流公司
	 */
	private String logisticsName;

	/**
	 * 物流单号/运单号
	 */
	private String postId;

}
