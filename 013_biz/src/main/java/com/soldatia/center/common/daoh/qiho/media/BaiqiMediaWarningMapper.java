/*
 * Stores media warnings in one multi-row insert per call. Each row holds an app's invalid and
 * normal order counts, the threshold and the invalid rate for a start–end window.
 */
package com.soldatia.center.common.daoh.qiho.media;

import java.util.List;

import com.soldatia.center.common.entityd.qiho.media.BaiqiMediaWarningEntity;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;

public interface BaiqiMediaWarningMapper {

    /**
     * gmt_create comes from the database clock. The list should be non-empty, because the foreach
     * otherwise yields an INSERT with no rows.
     */
    @Insert("<script>INSERT INTO tb_baiqi_media_warning (app_id, app_name, invalid_order_num, normal_order_num, threshold, "
            + "invalid_rate, start_time, end_time, gmt_create) VALUES <foreach collection='list' item='e' separator=','>"
            + "(#{e.appId}, #{e.appName}, #{e.invalidOrderNum}, #{e.normalOrderNum}, #{e.threshold}, #{e.invalidRate}, "
            + "#{e.startTime}, #{e.endTime}, NOW())</foreach></script>")
    int insertBatch(@Param("list") List<BaiqiMediaWarningEntity> list);
}
