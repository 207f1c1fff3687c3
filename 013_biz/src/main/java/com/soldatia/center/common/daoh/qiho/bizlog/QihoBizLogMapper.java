/*
 * Appends business log entries to tb_qiho_biz_log, updates their status, and pages through them
 * newest first, optionally filtered by bizType. findPage and countPage share PAGE_WHERE, so the
 * count matches the pages.
 */
package com.soldatia.center.common.daoh.qiho.bizlog;

import com.soldatia.center.api.params.bizlog.QihoBizlogParams;
import com.soldatia.center.common.entityd.qiho.bizlog.QihoBizLogEntity;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * tb_qiho_biz_log.
 */
public interface QihoBizLogMapper {

    /**
     * A null bizType drops the where clause, so all entries match.
     */
    String PAGE_WHERE = "<where><if test='bizType != null'>biz_type = #{bizType}</if></where>";

    /**
     * The generated id is written back into entity.id.
     */
    @Insert("INSERT INTO tb_qiho_biz_log (biz_type, biz_status, content, operator, gmt_create, gmt_modified) "
            + "VALUES (#{bizType}, #{bizStatus}, #{content}, #{operator}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(QihoBizLogEntity entity);

    /**
     * Touches only biz_status and gmt_modified, and returns 0 when no row has the id.
     */
    @Update("UPDATE tb_qiho_biz_log SET biz_status = #{bizStatus}, gmt_modified = NOW() WHERE id = #{id}")
    int updateStatusById(@Param("id") Long id, @Param("bizStatus") Integer bizStatus);

    /**
     * LIMIT and OFFSET are each added only when set.
     */
    @Select("<script>SELECT * FROM tb_qiho_biz_log " + PAGE_WHERE + " ORDER BY id DESC"
            + "<if test='max != null'> LIMIT #{max}</if><if test='offset != null'> OFFSET #{offset}</if></script>")
    List<QihoBizLogEntity> findPage(QihoBizlogParams params);

    @Select("<script>SELECT COUNT(*) FROM tb_qiho_biz_log " + PAGE_WHERE + "</script>")
    int countPage(QihoBizlogParams params);
}
