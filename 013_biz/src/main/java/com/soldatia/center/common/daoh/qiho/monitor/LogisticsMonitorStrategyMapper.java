/*
 * Holds the strategies of a monitor plan, each tying a monitor status, warehouse and area info to
 * limits and an interval. A plan's strategies are read in insertion order and can be replaced by
 * deleting all of the plan's rows and inserting new ones.
 */
package com.soldatia.center.common.daoh.qiho.monitor;

import com.soldatia.center.common.entityd.qiho.monitor.LogisticsMonitorStrategyEntity;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;

public interface LogisticsMonitorStrategyMapper {

    /**
     * The generated key is written back into entity.id, and gmt_create comes from the database
     * clock.
     */
    @Insert("INSERT INTO tb_baiqi_logistics_monitor_strategy (plan_id, monitor_status, warehouse_id, area_info, general_limit, "
            + "deadline_limit, interval_num, gmt_create) VALUES (#{planId}, #{monitorStatus}, #{warehouseId}, #{areaInfo}, "
            + "#{generalLimit}, #{deadlineLimit}, #{intervalNum}, NOW())")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int insert(LogisticsMonitorStrategyEntity entity);

    @Select("SELECT * FROM tb_baiqi_logistics_monitor_strategy WHERE plan_id = #{planId} ORDER BY id")
    List<LogisticsMonitorStrategyEntity> findByPlanId(Long planId);

    @Delete("DELETE FROM tb_baiqi_logistics_monitor_strategy WHERE plan_id = #{planId}")
    int deleteByPlanId(Long planId);
}
