package com.soldatia.center.api.dto.order;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 会员防串货策略匹配结果
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class StrategyMatchResultDto implements Serializable {
	/**匹配结果*/
	private Boolean result;
	/**策略类型*/
	private Integer strategyUseType;
	/**使用防串货的商品类型*/
	private Integer itemUseType;
}
