/*
 * Checks that the app-order monitor job alerts only for apps whose orders created in the last hour
 * reach the configured ceiling. Alerts are read back from the robot message endpoint that the
 * program serves for the mediaorder token. The job runs once through the scheduler and once
 * directly, and the direct run must add no message.
 */
package com.soldatia.center.biz.job;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dangdang.ddframe.job.api.JobExecutionMultipleShardingContext;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class AppMonitorJobTest extends BizTestBase {

    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private AppMonitorJob job;

    private String robotMessages() {
        return rest.getForObject("/dingtalk/standin/messages?access_token=mediaorder", String.class);
    }

    private void orders(long appId, int n, String when) {
        for (int i = 0; i < n; i++) {
            jdbc.update("INSERT INTO tb_qiho_channel_info (order_id, app_id, gmt_create) VALUES (?, ?, " + when + ")",
                    "am-" + appId + "-" + i, appId);
        }
    }

    @Test
    void alertsTheAppsWhoseOrdersOfTheLastHourReachTheCeiling() throws InterruptedException {
        // Nanosecond time keeps these app ids apart from ids left by earlier tests in the shared
        // database. calm and late are busy plus one and plus two.
        long busy = System.nanoTime();
        long calm = busy + 1;
        long late = busy + 2;
        // Clears any earlier value, so the ceiling in force is exactly 3.
        jdbc.update("DELETE FROM tb_qiho_config WHERE config_name = 'APP_ORDER_NUM_MONITOR_THRESHOLD'");
        jdbc.update("INSERT INTO tb_qiho_config (config_name, config_value) VALUES ('APP_ORDER_NUM_MONITOR_THRESHOLD', '3')");
        jdbc.update("INSERT INTO tb_baiqi_tuia_app_statis (app_id, app_name) VALUES (?, 'busy-app')", busy);
        orders(busy, 3, "NOW()");
        orders(calm, 2, "NOW()");
        // Five orders from two hours ago fall outside the last hour, so late stays silent even
        // though it passes the ceiling.
        orders(late, 5, "DATEADD('HOUR', -2, NOW())");

        triggerJob("AppMonitorJob");
        await(() -> robotMessages().contains("媒体ID：" + busy));
        String messages = robotMessages();
        assertTrue(messages.contains("媒体ID：" + busy + "，媒体名称：busy-app，近一小时订单数：3"), messages);
        assertFalse(messages.contains("媒体ID：" + calm) || messages.contains("媒体ID：" + late), messages);

        // A ceiling that is no positive whole number falls back to 100.
        jdbc.update("UPDATE tb_qiho_config SET config_value = '0' WHERE config_name = 'APP_ORDER_NUM_MONITOR_THRESHOLD'");
        // With the fallback ceiling of 100, busy's 3 orders no longer qualify, so the direct run
        // must leave the message log at this length.
        int before = messages.length();
        job.process(new JobExecutionMultipleShardingContext());
        assertTrue(robotMessages().length() == before);
    }
}
