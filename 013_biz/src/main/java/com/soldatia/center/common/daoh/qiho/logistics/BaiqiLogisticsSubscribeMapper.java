/*
 * Tracks waybill subscriptions with an express platform by post id. insert writes subscribe_status
 * 0, and updateSubscribed later moves the row to status 1. countByPostId lets a caller see whether
 * a row already exists before it inserts.
 */
package com.soldatia.center.common.daoh.qiho.logistics;

import com.soldatia.center.common.entityd.qiho.logistics.BaiqiLogisticsSubscribeEntity;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface BaiqiLogisticsSubscribeMapper {

    @Insert("INSERT INTO tb_baiqi_logistics_subscribe (post_id, logistics_code, express_platform, subscribe_status, gmt_create, "
            + "gmt_modified) VALUES (#{postId}, #{logisticsCode}, #{expressPlatform}, 0, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(BaiqiLogisticsSubscribeEntity entity);

    /**
     * Nothing in these statements keeps post ids unique, so callers rely on this count to avoid a
     * second insert.
     */
    @Select("SELECT COUNT(*) FROM tb_baiqi_logistics_subscribe WHERE post_id = #{postId}")
    int countByPostId(String postId);

    /** The platform took the waybill: its code there and the platform are kept. */
    @Update("UPDATE tb_baiqi_logistics_subscribe SET logistics_code = #{logisticsCode}, express_platform = #{expressPlatform}, "
            + "subscribe_status = 1, gmt_modified = NOW() WHERE post_id = #{postId}")
    int updateSubscribed(BaiqiLogisticsSubscribeEntity entity);
}
