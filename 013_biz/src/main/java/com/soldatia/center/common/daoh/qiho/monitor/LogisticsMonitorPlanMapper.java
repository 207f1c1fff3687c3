/*
 * Stores logistics monitor plans and pages them, newest first, with an optional logistics-code
 * filter. findPage and count share the WHERE fragment, so totals match pages. A plan's strategies
 * live in their own table keyed by plan id.
 */
package com.soldatia.center.common.daoh.qiho.monitor;

import com.soldatia.center.api.params.MonitorPlanQueryParam;
import com.soldatia.center.common.entityd.qiho.monitor.LogisticsMonitorPlanEntity;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;

public interface LogisticsMonitorPlanMapper {

    /**
     * A null or empty logisticsCode means no filter, and <where> then emits nothing.
     */
    String WHERE = "<where><if test='logisticsCode != null and logisticsCode != \"\"'>logistics_code = #{logisticsCode}</if></where>";

    @Insert("INSERT INTO tb_baiqi_logistics_monitor_plan (plan_name, logistics_code, gmt_create, gmt_modified) "
            + "VALUES (#{planName}, #{logisticsCode}, NOW(), NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(LogisticsMonitorPlanEntity entity);

    /**
     * Unpaged when max is null; offset falls back to 0 when only max is given.
     */
    @Select("<script>SELECT * FROM tb_baiqi_logistics_monitor_plan " + WHERE + " ORDER BY id DESC"
            + "<if test='max != null'> LIMIT #{max} OFFSET <choose><when test='offset != null'>#{offset}</when><otherwise>0</otherwise></choose></if></script>")
    List<LogisticsMonitorPlanEntity> findPage(MonitorPlanQueryParam param);

    @Select("<script>SELECT COUNT(*) FROM tb_baiqi_logistics_monitor_plan " + WHERE + "</script>")
    int count(MonitorPlanQueryParam param);

    @Select("SELECT * FROM tb_baiqi_logistics_monitor_plan WHERE id = #{id}")
    LogisticsMonitorPlanEntity findById(Long id);

    /**
     * Removes the plan row only; strategy rows with this plan id are not touched by this
     * statement.
     */
    @Delete("DELETE FROM tb_baiqi_logistics_monitor_plan WHERE id = #{id}")
    int delete(Long id);
}
