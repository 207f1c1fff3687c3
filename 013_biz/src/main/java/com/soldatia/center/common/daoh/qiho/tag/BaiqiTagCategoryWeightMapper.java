/*
 * Offers only a full delete and a multi-row insert of tag/category weights, so the table is
 * emptied and refilled rather than edited row by row. Between the two calls, readers see an empty
 * table unless the caller runs both in one transaction.
 */
package com.soldatia.center.common.daoh.qiho.tag;

import java.util.List;

import com.soldatia.center.common.entityd.qiho.tag.BaiqiTagCategoryWeightEntity;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;

public interface BaiqiTagCategoryWeightMapper {

    @Delete("DELETE FROM tb_baiqi_tag_category_weight")
    int deleteAll();

    /**
     * Writes the whole list in one INSERT with many VALUES rows. An empty list leaves nothing
     * after VALUES, and the statement fails.
     */
    @Insert("<script>INSERT INTO tb_baiqi_tag_category_weight (tag_id, category_id, weight, gmt_create, gmt_modified) VALUES "
            + "<foreach collection='list' item='e' separator=','>(#{e.tagId}, #{e.categoryId}, #{e.weight}, NOW(), NOW())</foreach></script>")
    int batchInsert(List<BaiqiTagCategoryWeightEntity> list);
}
