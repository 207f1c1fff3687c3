/*
 * Reads and writes tb_qiho_media_white_list rows, each holding an app id, an app name and a
 * remark. countByQuery and findByQuery share one dynamic WHERE, so a total and the page it
 * describes always apply the same filters.
 */
package com.soldatia.center.common.dao;

import com.soldatia.center.api.params.MediaWhiteListQueryParam;
import com.soldatia.center.common.entity.campaign.QihoMediaWhiteListEntity;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * countByAppId returns the number of rows holding an app id, and 0 when there are none.
 */
public interface QihoMediaWhiteListDAO {

    /**
     * appId must match exactly, while appName matches as a substring. A null or empty appName adds
     * no filter, and <where> drops the leading AND of whichever condition comes first.
     */
    String QUERY_WHERE = "<where><if test='appId != null'> AND app_id = #{appId}</if>"
            + "<if test='appName != null and appName != \"\"'> AND app_name LIKE CONCAT('%', #{appName}, '%')</if></where>";

    /**
     * The generated key is written back into entity.id.
     */
    @Insert("INSERT INTO tb_qiho_media_white_list (app_id, app_name, remark, gmt_create, gmt_modified) "
            + "VALUES (#{appId}, #{appName}, #{remark}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoMediaWhiteListEntity entity);

    /**
     * Overwrites all three data columns, so a null field in the entity clears that column.
     */
    @Update("UPDATE tb_qiho_media_white_list SET app_id = #{appId}, app_name = #{appName}, remark = #{remark}, "
            + "gmt_modified = NOW() WHERE id = #{id}")
    int update(QihoMediaWhiteListEntity entity);

    /**
     * Returns 0 when the id does not exist.
     */
    @Delete("DELETE FROM tb_qiho_media_white_list WHERE id = #{id}")
    int delete(Long id);

    @Select("SELECT * FROM tb_qiho_media_white_list WHERE id = #{id}")
    QihoMediaWhiteListEntity findById(Long id);

    @Select("SELECT COUNT(*) FROM tb_qiho_media_white_list WHERE app_id = #{appId}")
    int countByAppId(Long appId);

    /**
     * With no filters set, this counts every row.
     */
    @Select("<script>SELECT COUNT(*) FROM tb_qiho_media_white_list" + QUERY_WHERE + "</script>")
    int countByQuery(MediaWhiteListQueryParam param);

    /**
     * Rows come newest id first. OFFSET only applies inside LIMIT, so an offset without max is
     * ignored and every match is returned.
     */
    @Select("<script>SELECT * FROM tb_qiho_media_white_list" + QUERY_WHERE + " ORDER BY id DESC"
            + "<if test='max != null'> LIMIT #{max}<if test='offset != null'> OFFSET #{offset}</if></if></script>")
    List<QihoMediaWhiteListEntity> findByQuery(MediaWhiteListQueryParam param);
}
