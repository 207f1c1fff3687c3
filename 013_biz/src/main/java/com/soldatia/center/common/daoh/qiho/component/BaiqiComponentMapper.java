/*
 * Stores reusable components, each with a name, a type and content, in tb_baiqi_component.
 * Components are created with insert, changed field by field with update, and read by id, by type
 * or by a list of ids. Both lists are ordered by id.
 */
package com.soldatia.center.common.daoh.qiho.component;

import java.util.List;

import com.soldatia.center.common.entityd.qiho.component.BaiqiComponentEntity;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface BaiqiComponentMapper {

    /**
     * The new id is written back into entity.id, so the caller can use it right after the call.
     */
    @Insert("INSERT INTO tb_baiqi_component (component_name, component_type, content, gmt_create, gmt_modified) "
            + "VALUES (#{componentName}, #{componentType}, #{content}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(BaiqiComponentEntity entity);

    /** Changes only the fields that are set. */
    @Update("<script>UPDATE tb_baiqi_component <set>"
            + "<if test='componentName != null'>component_name = #{componentName},</if>"
            + "<if test='componentType != null'>component_type = #{componentType},</if>"
            + "<if test='content != null'>content = #{content},</if>"
            + "gmt_modified = NOW()</set> WHERE id = #{id}</script>")
    int update(BaiqiComponentEntity entity);

    /**
     * Returns null when no row has the id.
     */
    @Select("SELECT * FROM tb_baiqi_component WHERE id = #{id}")
    BaiqiComponentEntity findById(Long id);

    /**
     * Ordered by id, so the oldest component of the type comes first.
     */
    @Select("SELECT * FROM tb_baiqi_component WHERE component_type = #{componentType} ORDER BY id")
    List<BaiqiComponentEntity> listByType(Integer componentType);

    /** ids must not be empty. */
    @Select("<script>SELECT * FROM tb_baiqi_component WHERE id IN "
            + "<foreach collection='ids' item='id' open='(' separator=',' close=')'>#{id}</foreach> ORDER BY id</script>")
    List<BaiqiComponentEntity> listByIds(@Param("ids") List<Long> ids);
}
