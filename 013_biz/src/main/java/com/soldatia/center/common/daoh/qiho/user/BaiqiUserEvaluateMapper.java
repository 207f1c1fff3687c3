/*
 * Writes order evaluations and reads them either by order or through a filter on order and item.
 * findByParams and countByParams share WHERE, so the count gives the total that the pages split
 * up.
 */
package com.soldatia.center.common.daoh.qiho.user;

import java.util.List;

import com.soldatia.center.api.params.user.UserEvaluatePagingParams;
import com.soldatia.center.common.entityd.qiho.user.BaiqiUserEvaluateEntity;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;

public interface BaiqiUserEvaluateMapper {

    /**
     * With neither orderId nor itemId set, <where> emits nothing and every evaluation matches.
     */
    String WHERE = "<where><if test='orderId != null'>order_id = #{orderId}</if>"
            + "<if test='itemId != null'> AND item_id = #{itemId}</if></where>";

    @Insert("INSERT INTO tb_baiqi_user_evaluate (order_id, item_id, score, content, gmt_create, gmt_modified) "
            + "VALUES (#{orderId}, #{itemId}, #{score}, #{content}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(BaiqiUserEvaluateEntity entity);

    /**
     * Counts every evaluation for the order; zero means none has been written.
     */
    @Select("SELECT COUNT(*) FROM tb_baiqi_user_evaluate WHERE order_id = #{orderId}")
    int countByOrderId(String orderId);

    /**
     * The row with the highest id is taken as the latest; returns null when the order has none.
     */
    @Select("SELECT * FROM tb_baiqi_user_evaluate WHERE order_id = #{orderId} ORDER BY id DESC LIMIT 1")
    BaiqiUserEvaluateEntity findLatestByOrderId(String orderId);

    /** Newest first; a page when max is set. */
    @Select("<script>SELECT * FROM tb_baiqi_user_evaluate " + WHERE + " ORDER BY id DESC"
            + "<if test='max != null'> LIMIT #{max} OFFSET <choose><when test='offset != null'>#{offset}</when><otherwise>0</otherwise></choose></if></script>")
    List<BaiqiUserEvaluateEntity> findByParams(UserEvaluatePagingParams params);

    /**
     * Counts the same rows as findByParams, without LIMIT. For example, 45 matches with max 20
     * make three pages, and the last page has offset 40 and 5 rows. findByParams uses OFFSET 0
     * when max is set but offset is not.
     */
    @Select("<script>SELECT COUNT(*) FROM tb_baiqi_user_evaluate " + WHERE + "</script>")
    int countByParams(UserEvaluatePagingParams params);
}
