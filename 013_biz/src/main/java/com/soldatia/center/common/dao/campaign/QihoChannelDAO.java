/*
 * Maintains channels in tb_qiho_channel with soft deletion: delete only sets deleted = TRUE, and
 * update, findById, count and find skip rows already marked. count and find share WHERE, whose
 * fields are reached through the p prefix because the params are bound under @Param("p").
 */
package com.soldatia.center.common.dao.campaign;

import java.util.List;

import com.soldatia.center.api.params.ChannelParams;
import com.soldatia.center.common.entity.campaign.QihoChannelEntity;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface QihoChannelDAO {

    /**
     * A null or empty channelName adds no filter; otherwise it matches anywhere in the name, e.g.
     * "ab" becomes LIKE '%ab%'.
     */
    String WHERE = "WHERE deleted = FALSE<if test='p.channelName != null and p.channelName != \"\"'>"
            + " AND channel_name LIKE CONCAT('%', #{p.channelName}, '%')</if>";

    /**
     * updator starts out equal to creator.
     */
    @Insert("INSERT INTO tb_qiho_channel (channel_name, creator, updator, deleted, gmt_create, gmt_modified) "
            + "VALUES (#{channelName}, #{creator}, #{creator}, FALSE, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoChannelEntity entity);

    @Update("UPDATE tb_qiho_channel SET channel_name = #{channelName}, updator = #{updator}, gmt_modified = NOW() "
            + "WHERE id = #{id} AND deleted = FALSE")
    int update(QihoChannelEntity entity);

    /**
     * Returns 0 when the id is unknown or already deleted, so a repeated delete changes nothing.
     */
    @Update("UPDATE tb_qiho_channel SET deleted = TRUE, updator = #{updator}, gmt_modified = NOW() WHERE id = #{id} AND deleted = FALSE")
    int delete(@Param("id") Long id, @Param("updator") String updator);

    @Select("SELECT * FROM tb_qiho_channel WHERE id = #{id} AND deleted = FALSE")
    QihoChannelEntity findById(Long id);

    @Select("<script>SELECT COUNT(*) FROM tb_qiho_channel " + WHERE + "</script>")
    int count(@Param("p") ChannelParams params);

    /**
     * offset is bound as given whenever max is set, so callers that page must pass both.
     */
    @Select("<script>SELECT * FROM tb_qiho_channel " + WHERE + " ORDER BY id DESC"
            + "<if test='max != null'> LIMIT #{max} OFFSET #{offset}</if></script>")
    List<QihoChannelEntity> find(@Param("p") ChannelParams params, @Param("offset") Integer offset, @Param("max") Integer max);
}
