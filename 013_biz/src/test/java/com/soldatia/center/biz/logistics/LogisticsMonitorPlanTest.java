/*
 * Runs a monitor plan through RemoteLogisticsMonitorPlanService from creation to deletion. A plan
 * naming an unknown company is refused. A plan of a stored company is created with one strategy,
 * found by paging on its company and read back with that strategy linked by planId. A report row
 * is then read through RemoteMonitorReportService, and the plan is deleted along with its
 * strategies.
 */
package com.soldatia.center.biz.logistics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import org.junit.jupiter.api.Test;

class LogisticsMonitorPlanTest extends LogisticsTestBase {

    /**
     * Shortens call for this service; the answer is the service's reply as a JSON tree.
     */
    private JsonNode plans(String method, Object... args) {
        return call("RemoteLogisticsMonitorPlanService", method, args);
    }

    @Test
    void aPlanOfAKnownCompanyIsKeptWithItsStrategiesAndReports() {
        company("P" + n);
        // Only P plus n is stored as a company, so a plan naming Q plus n answers an error object
        // instead of a count.
        assertTrue(plans("createMonitorPlan", Map.of("planName", "未知", "logisticsCode", "Q" + n)).get("error").asText().contains("物流公司不存在"));
        // The plan carries one TIMEOUT strategy; its deadlineLimit of 48 is read back below from
        // the detail.
        assertEquals(1, plans("createMonitorPlan", Map.of("planName", "计划" + n, "logisticsCode", "P" + n,
                "strategyList", List.of(Map.of("monitorStatus", "TIMEOUT", "generalLimit", 3, "deadlineLimit", 48, "intervalNum", 7)))).asInt());

        JsonNode page = plans("queryPageList", Map.of("logisticsCode", "P" + n, "max", 10));
        assertEquals(1, page.get("total").asInt());
        long id = page.get("list").get(0).get("id").asLong();
        JsonNode plan = plans("selectDetailById", id);
        assertEquals("计划" + n, plan.get("planName").asText());
        assertEquals(48, plan.get("strategyList").get(0).get("deadlineLimit").asInt());
        assertEquals(id, plan.get("strategyList").get(0).get("planId").asLong());

        // The report row goes straight into the table with 9 total and 2 red orders. The query by
        // planId must answer that one row with its red count.
        jdbc.update("INSERT INTO tb_baiqi_logistics_monitor_report (plan_id, logistics_code, order_count_total, order_count_red) VALUES (?, ?, 9, 2)", id, "P" + n);
        JsonNode reports = call("RemoteMonitorReportService", "queryList", Map.of("planId", id));
        assertEquals(1, reports.size());
        assertEquals(2, reports.get(0).get("orderCountRed").asLong());

        assertEquals(1, plans("deleteMonitorPlan", id).asInt());
        assertTrue(plans("selectDetailById", id).isNull());
        // Deletion reaches the strategy table too, so no strategy row with this plan_id may
        // remain.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM tb_baiqi_logistics_monitor_strategy WHERE plan_id = ?", Integer.class, id));
    }
}
