/*
 * Inserts a user row holding only a nick name. The generated id is set on the entity, and the
 * timestamps come from the database clock.
 */
package com.soldatia.center.common.daoh.qiho.user;

import com.soldatia.center.common.entityd.qiho.user.BaiqiUserEntity;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;

public interface BaiqiUserMapper {

    @Insert("INSERT INTO baiqi_user (nick_name, gmt_create, gmt_modified) VALUES (#{nickName}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(BaiqiUserEntity entity);
}
