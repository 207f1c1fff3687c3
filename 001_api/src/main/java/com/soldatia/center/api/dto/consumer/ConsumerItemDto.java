/*
 * Lombok-generated serializable record of an item's display data: name, selling and original unit
 * prices, quantity, image and SKU name. Setters return this for chaining.
 */
package com.soldatia.center.api.dto.consumer;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * 商品信息dto
 *
 */
@Data
@Accessors(chain = true)
public class ConsumerItemDto implements Serializable{
	
	/**
	 * A fixed id keeps serialized forms stable across builds.
	 */
	private static final long serialVersionUID = 1943397055734159955L;
	/**
	 * 商品名称
	 */
	private String itemName;
	/**
	 * 商品售卖单价
	 */
	private Integer itemSellingPrice;
	/**
	 * 商品原价单价
	 */
	private Integer itemOriginalPrice;
	/**
	 * 商品组合的原主体商品的数量（当组合商品时）
	 */
	private Integer quantity;
	/**
	 * 商品主图缩略图
	 */
	private String itemImage;
	/**
	 * SKU名称
	 */
	private String skuName;

}
