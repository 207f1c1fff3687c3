package com.soldatia.center.biz.service;

import com.soldatia.center.common.entity.item.QihoItemRecommendEntity;

import java.util.List;
import java.util.Set;

/**
 * ClassName: ItemRecommendService <br/>
 * Description: 推荐商品的业务接口类，主要用于排序等功能. <br/>
 */
public interface ItemRecommendService {
	/**
	 * <p>Description: 批量推荐热销商品</p>
	 * @param itemIds 商品id集合
	 */                                                                          
	void recommendBatch(List<Long> itemIds);
	
	/**
	 * <p>Description: 查询所有的推荐商品列表</p>
	 * @return List<QihoItemRecommendEntity> 商品的推荐信息
	 */
	List<QihoItemRecommendEntity> findAllItemRecommend();

	/**
	 * Deletion takes a set of IDs, while sorting takes an ordered list.
	 */
	int deleteItemRecommend(Set<Long> ids);

	int sortItemRecommend(List<Long> ids);
}
