/*
 * Checks the media monitor job, which warns of apps whose invalid temporary orders of the last
 * hour reach a share of all their orders. A warning is both a row in the media warning table and a
 * message at the robot endpoint. Two config entries set the share and the order minimum, and the
 * tests set or remove them before each run. The first test fires the job through the scheduler;
 * the second calls process directly three times for one app.
 */
package com.soldatia.center.biz.job;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.dangdang.ddframe.job.api.JobExecutionMultipleShardingContext;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class MediaOrderJobTest extends BizTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private MediaOrderJob job;

    /**
     * Deleting first leaves at most one row per name. A null value leaves the setting absent, so
     * the job falls back to its defaults.
     */
    private void config(String name, String value) {
        jdbc.update("DELETE FROM tb_qiho_config WHERE config_name = ?", name);
        if (value != null) {
            jdbc.update("INSERT INTO tb_qiho_config (config_name, config_value) VALUES (?, ?)", name, value);
        }
    }

    /** invalid temporary orders and normal orders of the media app in the last hour */
    private void orders(long appId, int invalid, int normal) {
        for (int i = 0; i < invalid; i++) {
            String orderId = "mo-" + appId + "-" + i;
            // Status 2 marks the order as invalid. The ext row links the order to the app.
            jdbc.update("INSERT INTO tb_baiqi_order_tmp (order_id, order_status, gmt_create) VALUES (?, 2, NOW())", orderId);
            jdbc.update("INSERT INTO tb_baiqi_order_tmp_ext (order_id, app_id, gmt_create) VALUES (?, ?, NOW())", orderId, appId);
        }
        for (int i = 0; i < normal; i++) {
            jdbc.update("INSERT INTO tb_qiho_channel_info (order_id, app_id, gmt_create) VALUES (?, ?, NOW())", "mn-" + appId + "-" + i, appId);
        }
    }

    private List<Map<String, Object>> warnings(long appId) {
        return jdbc.queryForList("SELECT * FROM tb_baiqi_media_warning WHERE app_id = ?", appId);
    }

    private String robotMessages() {
        return rest.getForObject("/dingtalk/standin/messages?access_token=mediaorder", String.class);
    }

    @Test
    void warnsOfMediaWhoseInvalidShareReachesTheThreshold() throws InterruptedException {
        // With both settings removed, the defaults apply: a share of 0.1 and a minimum of 10
        // orders.
        config("MEDIA_MONITOR_THRESHOLD", null);
        config("MEDIA_ORDER_NUM_MONITOR_THRESHOLD", null);
        long cheat = System.nanoTime();
        long fair = cheat + 1;
        long small = cheat + 2;
        jdbc.update("INSERT INTO tb_baiqi_tuia_app_statis (app_id, app_name) VALUES (?, 'cheat-app')", cheat);
        orders(cheat, 3, 7);   // 10 orders, 30% invalid: warned
        orders(fair, 1, 20);   // 4.76% invalid: below 10%
        orders(small, 2, 0);   // 2 orders: below the 10 orders needed

        triggerJob("MediaOrderJob");
        await(() -> robotMessages().contains("媒体ID：" + cheat));
        Map<String, Object> row = warnings(cheat).get(0);
        assertEquals(3, row.get("invalid_order_num"));
        assertEquals(7, row.get("normal_order_num"));
        // Rates are stored times 10000, so the share 0.1 is 1000 and 3 invalid out of 10 is 3000.
        assertEquals(1000, row.get("threshold"));
        assertEquals(3000, row.get("invalid_rate"));
        assertEquals("cheat-app", row.get("app_name"));
        assertTrue(robotMessages().contains("媒体ID：" + cheat + "，媒体名称：cheat-app，无效订单数：3，有效订单数：7，无效订单占比达30%"));
        assertTrue(warnings(fair).isEmpty() && warnings(small).isEmpty());
    }

    @Test
    void takesTheThresholdsFromTheConfigWhenValid() {
        long app = System.nanoTime();
        orders(app, 2, 3);     // 5 orders, 40% invalid
        config("MEDIA_ORDER_NUM_MONITOR_THRESHOLD", "0");
        config("MEDIA_MONITOR_THRESHOLD", "0.5");
        // 40% stays below the share 0.5, so no warning appears whatever the order minimum is.
        job.process(new JobExecutionMultipleShardingContext());
        assertTrue(warnings(app).isEmpty());

        // Out of [0.01, 1]: the default 0.1 holds; the app's name is unknown and left blank.
        config("MEDIA_MONITOR_THRESHOLD", "0.005");
        // The app has only 5 orders and is still warned, so the order minimum of 0 is in force,
        // not the default of 10.
        job.process(new JobExecutionMultipleShardingContext());
        assertEquals(1000, warnings(app).get(0).get("threshold"));
        assertEquals("", warnings(app).get(0).get("app_name"));

        config("MEDIA_ORDER_NUM_MONITOR_THRESHOLD", "10.5");
        // With 10.5 set, the app's 5 orders add no second warning row.
        job.process(new JobExecutionMultipleShardingContext());
        assertEquals(1, warnings(app).size());
        // The empty app name must not appear as the text null in the robot message.
        assertFalse(robotMessages().contains("媒体ID：" + app + "，媒体名称：null"));
    }
}
