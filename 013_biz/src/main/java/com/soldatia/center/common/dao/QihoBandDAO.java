/*
 * Manages tb_qiho_band rows, each with a name, image, url, display flag and a payload that findAll
 * uses as the main sort key. Content, visibility and position each have their own update, so
 * changing one never overwrites the others.
 */
package com.soldatia.center.common.dao;

import java.util.List;

import com.soldatia.center.common.entity.QihoBandEntity;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface QihoBandDAO {

    /**
     * Sorted by payload, with id breaking ties; hidden rows are included because show_enable is
     * not filtered.
     */
    @Select("SELECT * FROM tb_qiho_band ORDER BY payload, id")
    List<QihoBandEntity> findAll();

    @Select("SELECT * FROM tb_qiho_band WHERE id = #{id}")
    QihoBandEntity findById(Long id);

    @Insert("INSERT INTO tb_qiho_band (name, img, url, show_enable, payload, gmt_create, gmt_modified) "
            + "VALUES (#{name}, #{img}, #{url}, #{showEnable}, #{payload}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoBandEntity entity);

    /**
     * Leaves show_enable and payload untouched, and writes null fields as NULL.
     */
    @Update("UPDATE tb_qiho_band SET name = #{name}, img = #{img}, url = #{url}, gmt_modified = NOW() WHERE id = #{id}")
    int update(QihoBandEntity entity);

    @Update("UPDATE tb_qiho_band SET show_enable = #{showEnable}, gmt_modified = NOW() WHERE id = #{id}")
    int updateShowEnable(@Param("id") Long id, @Param("showEnable") Boolean showEnable);

    /**
     * Changing payload moves the row within findAll's ordering.
     */
    @Update("UPDATE tb_qiho_band SET payload = #{payload}, gmt_modified = NOW() WHERE id = #{id}")
    int updatePayload(@Param("id") Long id, @Param("payload") Integer payload);

    /**
     * A hard delete: the row is removed, not flagged.
     */
    @Delete("DELETE FROM tb_qiho_band WHERE id = #{id}")
    int delete(Long id);
}
