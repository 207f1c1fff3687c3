/*
 * Keeps the nicknames of a logistics record in tb_baiqi_logistics_nickname. A record's nicknames
 * are read back in insertion order and replaced as a set by deleting every row of its logistics id
 * and inserting new ones. countByNickname looks across all logistics ids.
 */
package com.soldatia.center.common.daoh.qiho.logistics;

import com.soldatia.center.common.entityd.qiho.logistics.BaiqiLogisticsNicknameEntity;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;

public interface BaiqiLogisticsNicknameMapper {

    @Select("SELECT * FROM tb_baiqi_logistics_nickname WHERE logistics_id = #{logisticsId} ORDER BY id")
    List<BaiqiLogisticsNicknameEntity> findByLogisticsId(Long logisticsId);

    /**
     * Not filtered by logistics id, so a count above 0 means some record already uses the
     * nickname, possibly the record being edited.
     */
    @Select("SELECT COUNT(*) FROM tb_baiqi_logistics_nickname WHERE nickname = #{nickname}")
    int countByNickname(String nickname);

    @Insert("INSERT INTO tb_baiqi_logistics_nickname (logistics_id, nickname, gmt_create) VALUES (#{logisticsId}, #{nickname}, NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(BaiqiLogisticsNicknameEntity entity);

    @Delete("DELETE FROM tb_baiqi_logistics_nickname WHERE logistics_id = #{logisticsId}")
    int deleteByLogisticsId(Long logisticsId);
}
