/*
 * Records mini-program users, and finds them by mini open id or by union id.
 */
package com.soldatia.center.common.daoh.qiho.user;

import com.soldatia.center.common.entityd.qiho.user.WechatUserEntity;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;

public interface WechatUserMapper {

    /**
     * The generated id is set on the entity after the insert.
     */
    @Insert("INSERT INTO baiqi_wechat_user (user_id, mini_open_id, union_id, nick_name, gmt_create, gmt_modified) "
            + "VALUES (#{userId}, #{miniOpenId}, #{unionId}, #{nickName}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(WechatUserEntity entity);

    /**
     * Maps one row, or returns null. If two rows shared the open id, MyBatis would fail with a
     * too-many-results error.
     */
    @Select("SELECT * FROM baiqi_wechat_user WHERE mini_open_id = #{openId}")
    WechatUserEntity findByMiniOpenId(String openId);

    /**
     * When several rows share the union id, the row with the lowest id is returned.
     */
    @Select("SELECT * FROM baiqi_wechat_user WHERE union_id = #{unionId} ORDER BY id LIMIT 1")
    WechatUserEntity findByUnionId(String unionId);
}
