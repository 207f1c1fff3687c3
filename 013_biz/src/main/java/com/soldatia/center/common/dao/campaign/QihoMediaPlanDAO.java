/*
 * Stores media plans in tb_qiho_media_plan, each tied to a channel whose name is copied into
 * channel_name. Deletion is soft, and the update, lookup, count and list queries ignore deleted
 * rows. updateChannelName keeps the copied name in step after a channel is renamed.
 */
package com.soldatia.center.common.dao.campaign;

import java.util.List;

import com.soldatia.center.api.params.MediaPlanParams;
import com.soldatia.center.common.entity.campaign.QihoMediaPlanEntity;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface QihoMediaPlanDAO {

    String WHERE = "WHERE deleted = FALSE<if test='p.channelId != null'> AND channel_id = #{p.channelId}</if>"
            + "<if test='p.mediaName != null and p.mediaName != \"\"'> AND media_name LIKE CONCAT('%', #{p.mediaName}, '%')</if>"
            + "<if test='p.qihoCode != null'> AND qiho_code = #{p.qihoCode}</if>";

    @Insert("INSERT INTO tb_qiho_media_plan (media_name, qiho_code, channel_id, channel_name, creator, updator, deleted, "
            + "gmt_create, gmt_modified) VALUES (#{mediaName}, #{qihoCode}, #{channelId}, #{channelName}, #{creator}, "
            + "#{creator}, FALSE, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoMediaPlanEntity entity);

    /**
     * media_name is always written; qiho_code only when non-null, and channel_id with channel_name
     * only when channelId is non-null, so the two channel columns change together. Because updator
     * and gmt_modified are always written, the SET list is never empty.
     */
    @Update("<script>UPDATE tb_qiho_media_plan <set>media_name = #{mediaName}, <if test='qihoCode != null'>qiho_code = #{qihoCode}, </if>"
            + "<if test='channelId != null'>channel_id = #{channelId}, channel_name = #{channelName}, </if>"
            + "updator = #{updator}, gmt_modified = NOW()</set> WHERE id = #{id} AND deleted = FALSE</script>")
    int update(QihoMediaPlanEntity entity);

    /**
     * Matches on channel_id alone, so soft-deleted plans are renamed as well and are included in
     * the returned count.
     */
    @Update("UPDATE tb_qiho_media_plan SET channel_name = #{channelName}, gmt_modified = NOW() WHERE channel_id = #{channelId}")
    int updateChannelName(@Param("channelId") Long channelId, @Param("channelName") String channelName);

    @Update("UPDATE tb_qiho_media_plan SET deleted = TRUE, updator = #{updator}, gmt_modified = NOW() WHERE id = #{id} AND deleted = FALSE")
    int delete(@Param("id") Long id, @Param("updator") String updator);

    @Select("SELECT * FROM tb_qiho_media_plan WHERE id = #{id} AND deleted = FALSE")
    QihoMediaPlanEntity findById(Long id);

    @Select("<script>SELECT COUNT(*) FROM tb_qiho_media_plan " + WHERE + "</script>")
    int count(@Param("p") MediaPlanParams params);

    @Select("<script>SELECT * FROM tb_qiho_media_plan " + WHERE + " ORDER BY id DESC"
            + "<if test='max != null'> LIMIT #{max} OFFSET #{offset}</if></script>")
    List<QihoMediaPlanEntity> find(@Param("p") MediaPlanParams params, @Param("offset") Integer offset, @Param("max") Integer max);
}
