/*
 * Records one embed row per call, holding an order id, result, url, callback data and skin id; the
 * generated id is written back to the entity.
 */
package com.soldatia.center.common.daoh.qiho.embed;

import com.soldatia.center.common.entity.embed.BaiqiEmbedEntity;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;

public interface BaiqiEmbedMapper {

    @Insert("INSERT INTO tb_baiqi_embed (order_id, result, url, callback_data, skin_id, gmt_create, gmt_modified) "
            + "VALUES (#{orderId}, #{result}, #{url}, #{callbackData}, #{skinId}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(BaiqiEmbedEntity entity);
}
