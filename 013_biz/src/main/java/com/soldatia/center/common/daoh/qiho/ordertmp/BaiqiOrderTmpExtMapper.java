/*
 * Keeps extra request data for a temporary order, such as IP, user agent, URL and tracking ids,
 * keyed by order id. A row is written per order, read singly or in batch, and deleted by order id.
 */
package com.soldatia.center.common.daoh.qiho.ordertmp;

import com.soldatia.center.common.entityd.qiho.ordertmp.BaiqiOrderTmpExtEntity;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;

public interface BaiqiOrderTmpExtMapper {

    @Insert("INSERT INTO tb_baiqi_order_tmp_ext (order_id, ip, user_agent, url, tuia_id, tuia_cid, app_id, skin_id, "
            + "plan_code, token_id, remain_time, user_id, gmt_create, gmt_modified) VALUES (#{orderId}, #{ip}, "
            + "#{userAgent}, #{url}, #{tuiaId}, #{tuiaCid}, #{appId}, #{skinId}, #{planCode}, #{tokenId}, "
            + "#{remainTime}, #{userId}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insertOrderTmpExt(BaiqiOrderTmpExtEntity entity);

    /**
     * Maps to one entity, so MyBatis raises an error if an order id has more than one row.
     */
    @Select("SELECT * FROM tb_baiqi_order_tmp_ext WHERE order_id = #{orderId}")
    BaiqiOrderTmpExtEntity findByOrderId(String orderId);

    /**
     * There is no ORDER BY, so results need not follow the order of orderIds; the list must not be
     * empty.
     */
    @Select("<script>SELECT * FROM tb_baiqi_order_tmp_ext WHERE order_id IN "
            + "<foreach collection='list' item='id' open='(' separator=',' close=')'>#{id}</foreach></script>")
    List<BaiqiOrderTmpExtEntity> findBatchByOrderIds(List<String> orderIds);

    /**
     * Removes every row of the order id and returns how many were deleted.
     */
    @Delete("DELETE FROM tb_baiqi_order_tmp_ext WHERE order_id = #{orderId}")
    int deleteOrderTmpExtByOrderId(String orderId);
}
