/*
 * Writes embed records through the service, then reads the table directly to see how each field
 * was stored. The order id is built from nanoTime so the query finds only this test's row.
 */
package com.soldatia.center.biz.remoteservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class RemoteEmbedServiceTest extends BizTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void recordsAnEmbedWithItsResultCode() {
        String orderId = "emb" + System.nanoTime();
        // The result is sent as the name "FAILED"; the stored column holds a number.
        assertTrue(call("RemoteEmbedService", "insert", Map.of("orderId", orderId, "result", "FAILED",
                "url", "http://o/?a_oId=1", "callbackData", "err", "skinId", 5)).asBoolean());
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM tb_baiqi_embed WHERE order_id = ?", orderId);
        // "FAILED" is stored as result code 2.
        assertEquals(2, ((Number) row.get("result")).intValue());
        assertEquals(5L, ((Number) row.get("skin_id")).longValue());
        assertEquals("err", row.get("callback_data"));

        // An insert carrying only an order id is refused and writes no row, as the count below
        // confirms.
        assertFalse(call("RemoteEmbedService", "insert", Map.of("orderId", orderId + "x")).asBoolean());
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM tb_baiqi_embed WHERE order_id = ?", Integer.class, orderId + "x"));
    }
}
