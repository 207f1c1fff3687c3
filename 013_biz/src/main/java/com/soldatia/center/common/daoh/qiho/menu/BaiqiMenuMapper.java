/*
 * Reads and writes a menu tree in which each node points at its parent through parent_id and
 * carries a system name and a sort value. Every read, update and delete filters on deleted =
 * FALSE, so a marked node behaves as gone but keeps its code in the table. countChildren lets a
 * caller check that a node has no live children before marking it.
 */
package com.soldatia.center.common.daoh.qiho.menu;

import com.soldatia.center.api.params.menu.MenuParams;
import com.soldatia.center.common.entityd.qiho.menu.BaiqiMenuEntity;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * tb_baiqi_menu. Reads skip deleted nodes; deletes only mark them.
 */
public interface BaiqiMenuMapper {

    @Select("SELECT * FROM tb_baiqi_menu WHERE id = #{id} AND deleted = FALSE")
    BaiqiMenuEntity findById(Long id);

    @Select("SELECT * FROM tb_baiqi_menu WHERE code = #{code} AND deleted = FALSE")
    BaiqiMenuEntity findByCode(String code);

    /**
     * Counts only live children, so a node whose children were all marked deleted gives 0.
     */
    @Select("SELECT COUNT(*) FROM tb_baiqi_menu WHERE parent_id = #{parentId} AND deleted = FALSE")
    int countChildren(Long parentId);

    /**
     * Both filters are optional; with neither set, every live node comes back grouped by parent
     * and ordered by sort, then id, within each parent.
     */
    @Select("<script>SELECT * FROM tb_baiqi_menu WHERE deleted = FALSE"
            + "<if test='systemName != null'> AND system_name = #{systemName}</if>"
            + "<if test='parentId != null'> AND parent_id = #{parentId}</if>"
            + " ORDER BY parent_id, sort, id</script>")
    List<BaiqiMenuEntity> findByParam(MenuParams params);

    /**
     * The generated key is written back into entity.id, so it can serve as parent_id for nodes
     * inserted next.
     */
    @Insert("INSERT INTO tb_baiqi_menu (parent_id, code, name, url, system_name, sort, deleted, gmt_create, gmt_modified) "
            + "VALUES (#{parentId}, #{code}, #{name}, #{url}, #{systemName}, #{sort}, FALSE, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(BaiqiMenuEntity entity);

    /**
     * Writes the fields that are set, on the node of the id, or of the code when no id is given.
     */
    @Update("<script>UPDATE tb_baiqi_menu <set> gmt_modified = NOW(),"
            + "<if test='id != null and code != null'> code = #{code},</if>"
            + "<if test='parentId != null'> parent_id = #{parentId},</if>"
            + "<if test='name != null'> name = #{name},</if>"
            + "<if test='url != null'> url = #{url},</if>"
            + "<if test='systemName != null'> system_name = #{systemName},</if>"
            + "<if test='sort != null'> sort = #{sort},</if>"
            + "</set> WHERE deleted = FALSE AND <if test='id != null'>id = #{id}</if><if test='id == null'>code = #{code}</if></script>")
    int update(BaiqiMenuEntity entity);

    /**
     * Returns 1 when a live node was marked and 0 when the id is unknown or already deleted, so a
     * repeated call changes nothing.
     */
    @Update("UPDATE tb_baiqi_menu SET deleted = TRUE, gmt_modified = NOW() WHERE id = #{id} AND deleted = FALSE")
    int deleteById(@Param("id") Long id);
}
