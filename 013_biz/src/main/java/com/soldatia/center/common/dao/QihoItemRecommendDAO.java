/*
 * Reads the ids of all recommended items into a Set, so an item listed more than once appears
 * once.
 */
package com.soldatia.center.common.dao;

import java.util.Set;

import org.apache.ibatis.annotations.Select;

public interface QihoItemRecommendDAO {

    @Select("SELECT item_id FROM tb_qiho_item_recommend")
    Set<Long> findAllRecommendItemId();
}
