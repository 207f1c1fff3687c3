/*
 * Reads monitor report rows in id order, either for one plan or for every plan when planId is
 * null, with no paging.
 */
package com.soldatia.center.common.daoh.qiho.monitor;

import com.soldatia.center.api.params.MonitorReportQueryParam;
import com.soldatia.center.common.entityd.qiho.monitor.LogisticsMonitorReportEntity;

import java.util.List;

import org.apache.ibatis.annotations.Select;

public interface LogisticsMonitorReportMapper {

    @Select("<script>SELECT * FROM tb_baiqi_logistics_monitor_report"
            + "<where><if test='planId != null'>plan_id = #{planId}</if></where> ORDER BY id</script>")
    List<LogisticsMonitorReportEntity> queryList(MonitorReportQueryParam param);
}
