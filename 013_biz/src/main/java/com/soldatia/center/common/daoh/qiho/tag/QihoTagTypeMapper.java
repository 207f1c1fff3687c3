/*
 * Creates, renames, deletes and searches tag types. Searches can filter by a name fragment and by
 * a bound category. findByItemId joins item tags to tags to types, and DISTINCT keeps each type
 * once when the item carries several tags of it.
 */
package com.soldatia.center.common.daoh.qiho.tag;

import java.util.List;

import com.soldatia.center.api.params.tag.QueryTagTypeParam;
import com.soldatia.center.common.entityd.qiho.tag.QihoTagTypeEntity;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface QihoTagTypeMapper {

    /**
     * The generated id is set on the entity.
     */
    @Insert("INSERT INTO tb_qiho_tag_type (type_name, gmt_create, gmt_modified) VALUES (#{typeName}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoTagTypeEntity entity);

    @Update("UPDATE tb_qiho_tag_type SET type_name = #{typeName}, gmt_modified = NOW() WHERE id = #{id}")
    int update(QihoTagTypeEntity entity);

    /**
     * Removes only the type row. Its category links stay until
     * QihoTagTypeCategoryMapper.deleteByTypeId removes them.
     */
    @Delete("DELETE FROM tb_qiho_tag_type WHERE id = #{id}")
    int delete(Long id);

    /**
     * Uses EXISTS for the category filter, so a type appears once even if it is linked to that
     * category more than once. An empty typeName adds no name test, and <where> drops the AND when
     * it comes first.
     */
    @Select("<script>SELECT * FROM tb_qiho_tag_type t <where>"
            + "<if test='typeName != null and typeName != \"\"'>t.type_name LIKE CONCAT('%', #{typeName}, '%')</if>"
            + "<if test='categoryId != null'> AND EXISTS (SELECT 1 FROM tb_qiho_tag_type_category c "
            + "WHERE c.type_id = t.id AND c.category_id = #{categoryId})</if>"
            + "</where> ORDER BY t.id</script>")
    List<QihoTagTypeEntity> findByParam(QueryTagTypeParam param);

    /** The types of the tags that the item carries. */
    @Select("SELECT DISTINCT t.* FROM tb_qiho_tag_type t JOIN tb_qiho_tag g ON g.type_id = t.id "
            + "JOIN tb_qiho_item_tag i ON i.tag_id = g.id WHERE i.item_id = #{itemId} ORDER BY t.id")
    List<QihoTagTypeEntity> findByItemId(Long itemId);
}
