/*
 * Manages the links between tag types and categories, and resolves a type's categories through a
 * join with tb_qiho_category. Calling deleteByTypeId and then batchInsert replaces a type's whole
 * set of categories.
 */
package com.soldatia.center.common.daoh.qiho.tag;

import java.util.List;

import com.soldatia.center.common.entity.item.QihoCategoryEntity;
import com.soldatia.center.common.entityd.qiho.tag.QihoTagTypeCategoryEntity;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface QihoTagTypeCategoryMapper {

    /**
     * IN (NULL, ...) makes an empty typeIds list return no rows instead of failing.
     */
    @Select("<script>SELECT * FROM tb_qiho_tag_type_category WHERE type_id IN (NULL<foreach collection='list' item='id'>, #{id}</foreach>) "
            + "ORDER BY id</script>")
    List<QihoTagTypeCategoryEntity> findByTypeIds(List<Long> typeIds);

    /**
     * Pairs the one typeId with each category id: typeId 5 with [1, 2] inserts (5, 1) and (5, 2).
     * An empty categoryIds leaves nothing after VALUES, and the statement fails.
     */
    @Insert("<script>INSERT INTO tb_qiho_tag_type_category (type_id, category_id, gmt_create, gmt_modified) VALUES "
            + "<foreach collection='categoryIds' item='categoryId' separator=','>(#{typeId}, #{categoryId}, NOW(), NOW())</foreach></script>")
    int batchInsert(@Param("typeId") Long typeId, @Param("categoryIds") List<Long> categoryIds);

    /**
     * Returns the number of links removed, which is 0 for a type with no categories.
     */
    @Delete("DELETE FROM tb_qiho_tag_type_category WHERE type_id = #{typeId}")
    int deleteByTypeId(Long typeId);

    /** The categories that the tag type is bound to. */
    @Select("SELECT c.* FROM tb_qiho_category c JOIN tb_qiho_tag_type_category t ON t.category_id = c.id "
            + "WHERE t.type_id = #{typeId} ORDER BY c.id")
    List<QihoCategoryEntity> findCategoryByTypeId(Long typeId);
}
