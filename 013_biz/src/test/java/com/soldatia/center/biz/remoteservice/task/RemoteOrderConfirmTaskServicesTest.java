/*
 * Checks the order-confirm task services over task and detail rows inserted directly with JDBC.
 * selectForPage filters a merchant's tasks, optionally by task type, and pages them with a total.
 * selectByTaskId returns a task's failed lines sorted by line number. selectTaskByTaskId finds a
 * task by its number, with an optional merchant id.
 */
package com.soldatia.center.biz.remoteservice.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class RemoteOrderConfirmTaskServicesTest extends BizTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Inserts a task with fixed counts of 3 lines and 1 failure and returns its generated id. The
     * lookup is by task number, so that number must be unique.
     */
    private long task(String taskNo, long merchantId, int type) {
        jdbc.update("INSERT INTO tb_qiho_order_confirm_task (task_id, merchant_id, task_type, all_num, fail_num, task_status, "
                + "gmt_create) VALUES (?, ?, ?, 3, 1, 1, NOW())", taskNo, merchantId, type);
        return jdbc.queryForObject("SELECT id FROM tb_qiho_order_confirm_task WHERE task_id = ?", Long.class, taskNo);
    }

    @Test
    void pagesTasksAndFindsOneWithItsFailedRows() {
        // A nanoTime merchant id keeps other tests' tasks out of these totals.
        long merchantId = System.nanoTime();
        String no = "T" + merchantId;
        long first = task(no + "a", merchantId, 0);
        long second = task(no + "b", merchantId, 2);
        // This third task belongs to another merchant and must not be counted.
        task(no + "c", merchantId + 1, 0);
        jdbc.update("INSERT INTO tb_qiho_order_confirm_task_detail (order_confirm_task_id, order_id, line_num, fail_msg) "
                + "VALUES (?, 'o5', 5, '订单不存在!'), (?, 'o2', 2, '订单ID重复')", first, first);

        JsonNode page = call("RemoteOrderConfirmTaskService", "selectForPage", Map.of("merchantId", merchantId, "max", 1));
        // With max 1, total still counts both of the merchant's tasks while the list holds one.
        // That one is the second task, inserted last.
        assertEquals(2, page.get("total").asInt());
        assertEquals(second, page.get("list").get(0).get("id").asLong());
        assertEquals(1, call("RemoteOrderConfirmTaskService", "selectForPage",
                Map.of("merchantId", merchantId, "taskType", 0)).get("total").asInt());

        JsonNode details = call("RemoteOrderConfirmTaskDetailService", "selectByTaskId", first);
        assertEquals(2, details.get(0).get("lineNum").asInt());
        assertEquals("订单不存在!", details.get(1).get("failMsg").asText());

        assertEquals(first, call("RemoteOrderConfirmTaskDetailService", "selectTaskByTaskId", no + "a", merchantId)
                .get("id").asLong());
        // A null merchant id skips the merchant check. A different merchant gives null.
        assertEquals(first, call("RemoteOrderConfirmTaskDetailService", "selectTaskByTaskId", no + "a", null)
                .get("id").asLong());
        assertTrue(call("RemoteOrderConfirmTaskDetailService", "selectTaskByTaskId", no + "a", merchantId + 1).isNull());
    }
}
