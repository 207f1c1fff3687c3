/*
 * Implements the tag-category weight service contract, whose one lookup takes a tag id and a
 * category id and is declared to return a weight entity.
 */
package com.soldatia.center.biz.service.impl.tag;

import com.soldatia.center.biz.service.tag.BaiqiTagCategoryWeightService;
import com.soldatia.center.common.entityd.qiho.tag.BaiqiTagCategoryWeightEntity;

public class BaiqiTagCategoryWeightServiceImpl implements BaiqiTagCategoryWeightService {
    @Override
    public BaiqiTagCategoryWeightEntity dealTagWeight(Long tagId, Long categoryId) {
        return null;
    }
}
