/*
 * Keeps one row of channel data per order: the tuia_id, aCid, app, channel, ip, user agent, url,
 * skin, remain time and device captured at insert. After insert, only app_id, a_cid and device_id
 * can be filled in, matched by order id, and gmt_modified is always stamped so that SET is never
 * empty. findByAppIdList reads startTime, endTime and appIdList from its map. Both time bounds are
 * inclusive. A null list means all apps, while an empty list matches nothing because IN (NULL)
 * never holds.
 */
package com.soldatia.center.common.dao;

import com.soldatia.center.common.entity.order.QihoChannelInfoEntity;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface QihoChannelInfoDAO {

    /**
     * The generated key is written back into the entity's id.
     */
    @Insert("INSERT INTO tb_qiho_channel_info (order_id, tuia_id, a_cid, app_id, channel_id, ip, user_agent, url, skin_id, "
            + "remain_time, device_id, gmt_create, gmt_modified) VALUES (#{orderId}, #{tuiaId}, #{aCid}, #{appId}, #{channelId}, "
            + "#{ip}, #{userAgent}, #{url}, #{skinId}, #{remainTime}, #{deviceId}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoChannelInfoEntity entity);

    /**
     * Returns null when the order has no channel row.
     */
    @Select("SELECT * FROM tb_qiho_channel_info WHERE order_id = #{orderId}")
    QihoChannelInfoEntity findByOrderId(String orderId);

    /** Writes the fields given (not null) of the order's channel. */
    @Update("<script>UPDATE tb_qiho_channel_info <set>gmt_modified = NOW(),"
            + "<if test='appId != null'>app_id = #{appId},</if>"
            + "<if test='aCid != null'>a_cid = #{aCid},</if>"
            + "<if test='deviceId != null'>device_id = #{deviceId},</if>"
            + "</set> WHERE order_id = #{orderId}</script>")
    int updateByOrderId(QihoChannelInfoEntity entity);

    /** The orders made from startTime to endTime, of the apps in appIdList when it is given. */
    @Select("<script>SELECT * FROM tb_qiho_channel_info WHERE gmt_create &gt;= #{startTime} AND gmt_create &lt;= #{endTime}"
            + "<if test='appIdList != null'> AND app_id IN (NULL<foreach collection='appIdList' item='id'>, #{id}</foreach>)</if>"
            + " ORDER BY id</script>")
    List<QihoChannelInfoEntity> findByAppIdList(Map<String, Object> params);
}
