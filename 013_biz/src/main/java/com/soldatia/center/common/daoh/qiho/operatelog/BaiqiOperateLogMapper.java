/*
 * Appends operator actions to the operate log and pages them newest first, optionally for one
 * account. findPage and countPage use the same PAGE_WHERE, so a total matches its pages.
 */
package com.soldatia.center.common.daoh.qiho.operatelog;

import com.soldatia.center.api.params.operatelog.BaiqOperateLogParams;
import com.soldatia.center.common.entityd.qiho.operatelog.BaiqiOperateLogEntity;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;

/**
 * tb_baiqi_operate_log.
 */
public interface BaiqiOperateLogMapper {

    /**
     * With accountId null, <where> emits nothing and every row is counted.
     */
    String PAGE_WHERE = "<where><if test='accountId != null'>account_id = #{accountId}</if></where>";

    @Insert("INSERT INTO tb_baiqi_operate_log (account_id, account, content, gmt_create) "
            + "VALUES (#{accountId}, #{account}, #{content}, NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(BaiqiOperateLogEntity entity);

    /**
     * Example: max 10 with offset 20 returns the third page of ten rows, highest id first.
     */
    @Select("<script>SELECT * FROM tb_baiqi_operate_log " + PAGE_WHERE + " ORDER BY id DESC"
            + "<if test='max != null'> LIMIT #{max}</if><if test='offset != null'> OFFSET #{offset}</if></script>")
    List<BaiqiOperateLogEntity> findPage(BaiqOperateLogParams params);

    @Select("<script>SELECT COUNT(*) FROM tb_baiqi_operate_log " + PAGE_WHERE + "</script>")
    int countPage(BaiqOperateLogParams params);
}
