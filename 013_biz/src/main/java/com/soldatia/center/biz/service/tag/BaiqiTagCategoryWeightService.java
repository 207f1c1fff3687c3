package com.soldatia.center.biz.service.tag;

import com.soldatia.center.common.entityd.qiho.tag.BaiqiTagCategoryWeightEntity;

/**
 * 标签权重加成service
 */
public interface BaiqiTagCategoryWeightService {
	/**
	 * 根据标签处理分类权重
	 * 
	 * @param tagId
	 * @return
	 */
    public BaiqiTagCategoryWeightEntity dealTagWeight(Long tagId,Long categoryId);
}
