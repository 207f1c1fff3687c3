/*
 * Checks that the registered OrderLogisticsMonitorJob sends a warning naming merchants whose
 * orders of a given day are still largely unsent. Merchants and order snapshots are written
 * straight to the tables. The job is then triggered, and the messages recorded at the /dingtalk
 * endpoint for the logistics token are read back.
 */
package com.soldatia.center.biz.logistics;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Timestamp;
import java.time.LocalDate;

import org.junit.jupiter.api.Test;

class OrderLogisticsMonitorJobTest extends LogisticsTestBase {

    /**
     * Inserts a merchant and reads its id back by name, so every name must be unique; the suffix n
     * sees to that.
     */
    private long merchant(String name) {
        jdbc.update("INSERT INTO tb_qiho_merchant (merchant_name) VALUES (?)", name);
        return jdbc.queryForObject("SELECT id FROM tb_qiho_merchant WHERE merchant_name = ?", Long.class, name);
    }

    /** total orders of the merchant made at noon daysAgo, left of them toSend still to send. */
    private void orders(long merchantId, int daysAgo, int total, int toSend) {
        // Noon keeps the orders well inside that calendar day, whatever hour the test runs at.
        Timestamp noon = Timestamp.valueOf(LocalDate.now().minusDays(daysAgo).atTime(12, 0));
        for (int i = 0; i < total; i++) {
            // The first toSend orders are TO_SEND and the rest SEND_OUT. Order ids carry n and the
            // merchant id, so they stay distinct across merchants.
            jdbc.update("INSERT INTO tb_qiho_order_snapshot (order_id, merchant_id, order_status, gmt_create) VALUES (?, ?, ?, ?)",
                    "M" + n + merchantId + "-" + i, merchantId, i < toSend ? "TO_SEND" : "SEND_OUT", noon);
        }
    }

    private String messages() {
        return rest.getForObject("/dingtalk/standin/messages?access_token=logistics", String.class);
    }

    @Test
    void theRegisteredJobWarnsOfTheMerchantsWithTooManyOrdersLeftTwoOrFiveDaysAgo() throws InterruptedException {
        long late = merchant("慢" + n);
        // One of three unsent two days ago is 33 percent, which the message must show. One of ten
        // two days ago is exactly 10 percent and must not warn, while one of ten five days ago
        // must.
        orders(late, 2, 3, 1);
        orders(merchant("准" + n), 2, 10, 1);
        orders(merchant("旧" + n), 5, 10, 1);
        triggerJob("OrderLogisticsMonitorJob");
        await(() -> messages().contains("慢" + n));

        String text = messages();
        assertTrue(text.contains("商家id: " + late + ", 商家名称: 慢" + n + ", "));
        assertTrue(text.contains("未处理订单33%"));
        assertTrue(text.contains("商家名称: 旧" + n));
        // exactly 10% two days ago is no warning
        assertFalse(text.contains("准" + n));
    }
}
