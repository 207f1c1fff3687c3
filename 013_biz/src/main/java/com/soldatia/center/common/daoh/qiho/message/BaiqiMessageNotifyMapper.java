/*
 * Manages notices and each merchant's read marks. Notices are inserted, edited, published through
 * updatePublished (which stamps publish_time) and soft-deleted, and every statement on them skips
 * deleted rows. Merchant-facing queries filter by a status the caller passes and join the read
 * table on both message id and merchant id. As a result, the same notice can be read for one
 * merchant and unread for another.
 */
package com.soldatia.center.common.daoh.qiho.message;

import java.util.List;

import com.soldatia.center.api.dto.message.MessageCheckedDto;
import com.soldatia.center.common.entityd.qiho.message.BaiqiMessageNotifyEntity;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * The notices (baiqi_message_notify) and which merchant has read which (baiqi_message_read).
 */
public interface BaiqiMessageNotifyMapper {

    @Insert("INSERT INTO baiqi_message_notify (title, description, content, status, deleted, gmt_create, gmt_modified) "
            + "VALUES (#{title}, #{description}, #{content}, #{status}, FALSE, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(BaiqiMessageNotifyEntity entity);

    /**
     * Changes only the text fields; status and publish_time are left to updatePublished. Returns 0
     * for a deleted or unknown id.
     */
    @Update("UPDATE baiqi_message_notify SET title = #{title}, description = #{description}, content = #{content}, "
            + "gmt_modified = NOW() WHERE id = #{id} AND deleted = FALSE")
    int update(BaiqiMessageNotifyEntity entity);

    /**
     * publish_time is reset on every call, so publishing again moves the notice to the top of the
     * publish_time ordering used by the merchant queries.
     */
    @Update("UPDATE baiqi_message_notify SET status = #{status}, publish_time = NOW(), gmt_modified = NOW() "
            + "WHERE id = #{id} AND deleted = FALSE")
    int updatePublished(@Param("id") Long id, @Param("status") Integer status);

    @Update("UPDATE baiqi_message_notify SET deleted = TRUE, gmt_modified = NOW() WHERE id = #{id} AND deleted = FALSE")
    int delete(Long id);

    @Select("SELECT * FROM baiqi_message_notify WHERE id = #{id} AND deleted = FALSE")
    BaiqiMessageNotifyEntity findById(Long id);

    /**
     * OFFSET sits inside the max branch, so an offset given without max is ignored; the highest
     * ids come first.
     */
    @Select("<script>SELECT * FROM baiqi_message_notify WHERE deleted = FALSE"
            + "<if test='status != null'> AND status = #{status}</if> ORDER BY id DESC"
            + "<if test='max != null'> LIMIT #{max}<if test='offset != null'> OFFSET #{offset}</if></if></script>")
    List<BaiqiMessageNotifyEntity> findPage(@Param("status") Integer status, @Param("offset") Integer offset,
                                            @Param("max") Integer max);

    @Select("<script>SELECT COUNT(*) FROM baiqi_message_notify WHERE deleted = FALSE"
            + "<if test='status != null'> AND status = #{status}</if></script>")
    int count(@Param("status") Integer status);

    /**
     * The merchant condition is in the ON clause rather than WHERE, so notices this merchant has
     * not read still appear, with read false. read is back-quoted because READ is a reserved word
     * in MySQL.
     */
    @Select("<script>SELECT m.id, m.title, m.description, m.publish_time, r.message_id IS NOT NULL AS `read` "
            + "FROM baiqi_message_notify m LEFT JOIN baiqi_message_read r ON r.message_id = m.id AND r.merchant_id = #{merchantId} "
            + "WHERE m.deleted = FALSE AND m.status = #{status} ORDER BY m.publish_time DESC, m.id DESC"
            + "<if test='max != null'> LIMIT #{max}<if test='offset != null'> OFFSET #{offset}</if></if></script>")
    List<MessageCheckedDto> findCheckedPage(@Param("status") Integer status, @Param("merchantId") Long merchantId,
                                            @Param("offset") Integer offset, @Param("max") Integer max);

    /**
     * Gives the same notices as the read-false rows of findCheckedPage, but unpaged and with every
     * column.
     */
    @Select("SELECT m.* FROM baiqi_message_notify m WHERE m.deleted = FALSE AND m.status = #{status} AND NOT EXISTS "
            + "(SELECT 1 FROM baiqi_message_read r WHERE r.message_id = m.id AND r.merchant_id = #{merchantId}) "
            + "ORDER BY m.publish_time DESC, m.id DESC")
    List<BaiqiMessageNotifyEntity> findUnread(@Param("status") Integer status, @Param("merchantId") Long merchantId);

    /**
     * INSERT IGNORE turns a duplicate-key error into a warning with 0 rows affected. Marking a
     * notice read again therefore does not throw when the pair is under a unique key.
     */
    @Insert("INSERT IGNORE INTO baiqi_message_read (message_id, merchant_id, gmt_create) VALUES (#{messageId}, #{merchantId}, NOW())")
    int insertRead(@Param("messageId") Long messageId, @Param("merchantId") Long merchantId);
}
