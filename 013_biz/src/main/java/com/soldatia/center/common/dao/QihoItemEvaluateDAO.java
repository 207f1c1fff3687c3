/*
 * Reads an item's evaluations that are not deleted.
 */
package com.soldatia.center.common.dao;

import java.util.List;

import com.soldatia.center.common.entity.item.QihoItemEvaluateEntity;
import org.apache.ibatis.annotations.Select;

public interface QihoItemEvaluateDAO {

    /**
     * Ordered by sort, then by id for ties.
     */
    @Select("SELECT * FROM tb_qiho_item_evaluate WHERE item_id = #{itemId} AND deleted = FALSE ORDER BY sort, id")
    List<QihoItemEvaluateEntity> findByItemId(Long itemId);
}
