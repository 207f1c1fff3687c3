/*
 * Adds user replies to orders, and reads back the replies of several orders in one query.
 */
package com.soldatia.center.common.daoh.qiho.reply;

import java.util.List;

import com.soldatia.center.common.entityd.qiho.reply.BaiqiUserReplyEntity;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface BaiqiUserReplyMapper {

    /**
     * The generated id is set on the entity, and both timestamps come from NOW().
     */
    @Insert("INSERT INTO tb_baiqi_user_reply (order_id, content, gmt_create, gmt_modified) "
            + "VALUES (#{orderId}, #{content}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(BaiqiUserReplyEntity entity);

    /** The replies of the orders, newest first; orderIds must not be empty. */
    @Select("<script>SELECT * FROM tb_baiqi_user_reply WHERE order_id IN "
            + "<foreach collection='orderIds' item='orderId' open='(' separator=',' close=')'>#{orderId}</foreach> "
            + "ORDER BY id DESC</script>")
    List<BaiqiUserReplyEntity> listUserReplyByOrderIds(@Param("orderIds") List<String> orderIds);
}
