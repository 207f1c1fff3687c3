/*
 * Drives the manual delivery file job end to end. Each test seeds COD orders by SQL, with their
 * snapshot, ERP order and fund order rows. It uploads a workbook of ERP ids and waybill numbers to
 * the file store and inserts a delivery record through the remote record service. It then runs the
 * job, by its trigger or by the remote call, and polls the newest record with finished() until the
 * job has settled it. The record must exist before the job runs, and order checks come after
 * finished() returns. The merchant number of each test instance also keys the logistics code and
 * the mobile, so the tests' records and texts stay apart.
 */
package com.soldatia.center.biz.job;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class OrderFileDeliveryJobTest extends BizTestBase {

    private static final String SERVICE = "RemoteDeliveryRecordService";
    /**
     * Record types as sent in recordType; the last test shows that any other value, such as 3, is
     * refused.
     */
    private static final int CONFIRM = 1;
    private static final int CANCEL = 2;

    @Autowired
    private JdbcTemplate jdbc;

    private final long merchant = uniqueNumber();
    private final String logistics = "LC" + merchant;
    private final String mobile = String.format("139%08d", merchant % 100_000_000);

    /** A COD order of the merchant waiting for delivery, handed to the ERP for manual delivery; its ERP id. */
    private String order(long merchantId) {
        // Masking with Long.MAX_VALUE clears the sign bit, so the remainder is never negative.
        // Taking it mod 10^18 and zero-padding gives exactly 18 digits after the T.
        String orderId = String.format("T%018d", (UUID.randomUUID().getLeastSignificantBits() & Long.MAX_VALUE) % 1_000_000_000_000_000_000L);
        jdbc.update("INSERT INTO tb_qiho_order (order_id, merchant_id, order_status, pay_type) VALUES (?, ?, 'TO_SEND', 'COD')",
                orderId, merchantId);
        jdbc.update("INSERT INTO tb_qiho_order_snapshot (order_id, merchant_id, item_id, order_status, pay_type, fund_status) "
                + "VALUES (?, ?, 7, 'TO_SEND', 'COD', 'TO_PAY')", orderId, merchantId);
        // The ERP row carries the test's mobile, so the shipping text for this order goes to the
        // phone the test reads back.
        jdbc.update("INSERT INTO tb_qiho_erp_order (erp_id, order_id, erp_type, erp_status, delivery, item_id, mobile, consumer_name) "
                + "VALUES (?, ?, 'SEND', 'TO_NOTIFY', 'MANUAL', 7, ?, '张三')", "E" + orderId, orderId, mobile);
        jdbc.update("INSERT INTO tb_qiho_fund_order (fund_id, order_id, pay_type, amt, fund_status, biz_type) "
                + "VALUES (?, ?, 'COD', 100, 'TO_PAY', 'PAY')", "F" + orderId, orderId);
        // Only the ERP id is returned. The order id is that id without its E, and the fund id has
        // F in place of the E.
        return "E" + orderId;
    }

    /** The order of the ERP id: its snapshot, with the order's status, the ERP status and the fund status. */
    private Map<String, Object> order(String erpId) {
        // Snapshot columns arrive through s.*. The order's status and the fund order's status are
        // therefore aliased to main_status and fund_order_status, so they don't clash with the
        // snapshot's own order_status and fund_status.
        return jdbc.queryForMap("SELECT s.*, o.order_status AS main_status, e.erp_status, f.fund_status AS fund_order_status "
                + "FROM tb_qiho_erp_order e JOIN tb_qiho_order_snapshot s ON s.order_id = e.order_id JOIN tb_qiho_order o "
                + "ON o.order_id = e.order_id JOIN tb_qiho_fund_order f ON f.order_id = e.order_id WHERE e.erp_id = ?", erpId);
    }

    /** Puts a workbook of a header and the rows into the file store; its key. */
    private String upload(String[]... rows) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            // The header fills row 0 and data starts at row 1. The job's failure remarks count
            // spreadsheet rows from 1 including the header, so the first data row is reported as
            // 2.
            sheet.createRow(0).createCell(0).setCellValue("ERP订单号");
            for (int i = 0; i < rows.length; i++) {
                Row row = sheet.createRow(i + 1);
                for (int j = 0; j < rows[i].length; j++) {
                    row.createCell(j).setCellValue(rows[i][j]);
                }
            }
            workbook.write(out);
        }
        return put(out.toByteArray());
    }

    private String put(byte[] content) {
        String key = "delivery/" + UUID.randomUUID() + ".xlsx";
        // The content is stored by a PUT to the file store's REST path. The bare key, not the
        // path, is what a record takes as its fileUrl.
        rest.put("/oss/center-files/" + key, content);
        return key;
    }

    private JsonNode insert(int type, String fileUrl, int totalCount) {
        // Map.of refuses null values, so fileUrl is added afterwards to a mutable copy.
        Map<String, Object> record = new HashMap<>(Map.of("merchantId", merchant, "recordType", type, "totalCount", totalCount,
                "logisticsCode", logistics));
        record.put("fileUrl", fileUrl);
        return call(SERVICE, "insertDeliveryRecord", record);
    }

    /** The merchant's newest record, once the job has finished it (state COMPLETE or ERROR). */
    private JsonNode finished() throws InterruptedException {
        // Polls every 100 ms for up to ten seconds while the state is below 2. On timeout it
        // returns the last record seen, so the caller's state assertion reports the failure.
        long deadline = System.currentTimeMillis() + 10_000;
        JsonNode record;
        do {
            Thread.sleep(100);
            record = call(SERVICE, "deliveryRecordPageQuery", Map.of("merchantId", merchant, "max", 1)).get("list").get(0);
        } while (record.get("state").asInt() < 2 && System.currentTimeMillis() < deadline);
        return record;
    }

    @Test
    void theRegisteredJobShipsTheOrdersOfAConfirmFile() throws Exception {
        // MERGE with KEY upserts the order_send template, so a rerun on the same database doesn't
        // fail on a duplicate code. The template puts the waybill number into the text checked
        // below.
        jdbc.update("MERGE INTO tb_qiho_template (code, content, sms_type, template_enable) KEY (code) "
                + "VALUES ('order_send', '【百奇】${consumerName}，您的订单已发货，运单号${postId}', 'CHUANG_LAN', TRUE)");
        // Registers a company under the test's logistics code; the shipped order later carries
        // this company's name.
        call("RemoteLogisticsService", "insertLogistics", Map.of("logisticsCode", logistics, "logisticsName", "顺丰" + merchant));
        String shipped = order(merchant);
        String badPostId = order(merchant);
        String foreign = order(merchant + 1);
        // The four data rows are spreadsheet rows 2 to 5: an order that can ship, a waybill number
        // with a hyphen, another merchant's order, and an ERP id with no order. Only the first
        // succeeds.
        String file = upload(new String[] {shipped, "SF001"}, new String[] {badPostId, "SF-002"},
                new String[] {foreign, "SF003"}, new String[] {"E-none", "SF004"});
        assertTrue(insert(CONFIRM, file, 4).asBoolean());

        triggerJob("OrderFileDeliveryJob");
        JsonNode record = finished();
        assertEquals(2, record.get("state").asInt());
        assertEquals(1, record.get("succeedCount").asInt());
        assertEquals(3, record.get("failedCount").asInt());
        assertEquals(4, record.get("totalCount").asInt());
        // The failed rows 3, 4 and 5 come back comma-joined in no fixed order, so they are
        // compared as a set.
        assertEquals(Set.of("3", "4", "5"), Set.of(record.get("remark").asText().split(",")));

        Map<String, Object> order = order(shipped);
        assertEquals("SEND_OUT", order.get("order_status"));
        assertEquals("SEND_OUT", order.get("main_status"));
        assertEquals("SUCCESS", order.get("erp_status"));
        assertEquals("SF001", order.get("post_id"));
        assertEquals("顺丰" + merchant, order.get("logistics_name"));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM tb_qiho_logistics_order WHERE erp_id = ? AND post_id = 'SF001'",
                Integer.class, shipped));
        List<?> texts = rest.getForObject("/chuanglan/standin/sent?phone=" + mobile, List.class);
        assertEquals(1, texts.size());
        assertTrue(texts.get(0).toString().contains("SF001"));
        // Failed rows change nothing: the order with the bad waybill still waits to ship, and the
        // other merchant's ERP order is still unnotified.
        assertEquals("TO_SEND", order(badPostId).get("order_status"));
        assertEquals("TO_NOTIFY", order(foreign).get("erp_status"));
    }

    @Test
    void aCancelFileRunFromTheRemoteCallClosesItsOrders() throws Exception {
        String cancelled = order(merchant);
        String foreign = order(merchant + 1);
        // The other merchant's order is spreadsheet row 3 and the only failure, hence the remark
        // "3".
        assertTrue(insert(CANCEL, upload(new String[] {cancelled}, new String[] {foreign}), 2).asBoolean());

        call(SERVICE, "doOrderFileDeliveryJob");
        JsonNode record = finished();
        assertEquals(2, record.get("state").asInt());
        assertEquals(1, record.get("succeedCount").asInt());
        assertEquals(1, record.get("failedCount").asInt());
        assertEquals("3", record.get("remark").asText());

        Map<String, Object> order = order(cancelled);
        assertEquals("CLOSED", order.get("order_status"));
        assertEquals("CLOSED", order.get("main_status"));
        assertEquals("手动发货-取消发货", order.get("remark"));
        assertEquals("FAILED", order.get("erp_status"));
        // Cancelling fails the payment on both the snapshot and the fund order.
        assertEquals("FAILED", order.get("fund_status"));
        assertEquals("FAILED", order.get("fund_order_status"));
        assertEquals("TO_SEND", order(foreign).get("order_status"));
        // Counts the merchant's records made today; this test made exactly one.
        assertEquals(1, call(SERVICE, "findTodayCount", merchant).asInt());
    }

    @Test
    void aFileShippedAgainUpdatesTheWaybillAndAHandledRecordIsLeftAlone() throws Exception {
        call("RemoteLogisticsService", "insertLogistics", Map.of("logisticsCode", logistics, "logisticsName", "圆通"));
        String erpId = order(merchant);
        String file = upload(new String[] {erpId, "YT001"});
        insert(CONFIRM, file, 1);
        call(SERVICE, "doOrderFileDeliveryJob");
        assertEquals(1, finished().get("succeedCount").asInt());

        // Shipping the same order again counts as an update, not a success. It rewrites the single
        // waybill row rather than adding a second one.
        insert(CONFIRM, upload(new String[] {erpId, "YT002"}), 1);
        call(SERVICE, "doOrderFileDeliveryJob");
        JsonNode record = finished();
        assertEquals(1, record.get("updatedCount").asInt());
        assertEquals(0, record.get("succeedCount").asInt());
        assertEquals("YT002", order(erpId).get("post_id"));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM tb_qiho_logistics_order WHERE erp_id = ?", Integer.class, erpId));

        insert(CONFIRM, upload(new String[] {erpId, "YT003"}), 1);
        // Marks the new pending record (state 0) as done before the run, so the job passes it over
        // and the waybill keeps YT002.
        jdbc.update("UPDATE tb_qiho_delivery_record SET state = 2 WHERE merchant_id = ? AND state = 0", merchant);
        call(SERVICE, "doOrderFileDeliveryJob");
        assertEquals("YT002", order(erpId).get("post_id"));
        assertEquals(0, finished().get("updatedCount").asInt());
    }

    @Test
    void aRowThatFailsHalfwayKeepsNoneOfItsWrites() throws Exception {
        call("RemoteLogisticsService", "insertLogistics", Map.of("logisticsCode", logistics, "logisticsName", "圆通"));
        String erpId = order(merchant);
        // a waybill whose order has no snapshot to update
        jdbc.update("INSERT INTO tb_qiho_logistics_order (erp_id, order_id, post_id) VALUES (?, 'gone', 'YT001')", erpId);
        // The row fails, and the waybill still holding YT001 shows that none of the row's writes
        // stayed.
        insert(CONFIRM, upload(new String[] {erpId, "YT002"}), 1);
        call(SERVICE, "doOrderFileDeliveryJob");
        assertEquals(1, finished().get("failedCount").asInt());
        assertEquals("YT001", jdbc.queryForObject("SELECT post_id FROM tb_qiho_logistics_order WHERE erp_id = ?", String.class, erpId));
    }

    @Test
    void aMissingUnreadableOrEmptyFileFailsTheRecord() throws Exception {
        // Tries three bad files in turn, each on a fresh record: a key with nothing stored, bytes
        // that are not a workbook, and a workbook with only its header. The last one ends in state
        // 3.
        insert(CANCEL, "delivery/none.xlsx", 1);
        call(SERVICE, "doOrderFileDeliveryJob");
        assertEquals("OSS文件不存在", finished().get("remark").asText());

        insert(CANCEL, put("not a workbook".getBytes()), 1);
        call(SERVICE, "doOrderFileDeliveryJob");
        assertEquals("导入文件错误", finished().get("remark").asText());

        insert(CONFIRM, upload(), 1);
        call(SERVICE, "doOrderFileDeliveryJob");
        JsonNode record = finished();
        assertEquals(3, record.get("state").asInt());
        assertEquals("Excel文件内容错误。", record.get("remark").asText());
    }

    @Test
    void aRecordNeedsItsMerchantFileTypeCountAndForConfirmingItsCompany() {
        // Each bad call returns a node with an error field: an unknown type, a zero total count,
        // and a confirm record with no logistics code. The zero count of today's records shows
        // that none of them made a record.
        assertTrue(insert(3, "delivery/x.xlsx", 1).has("error"));
        assertTrue(insert(CANCEL, "delivery/x.xlsx", 0).has("error"));
        assertTrue(call(SERVICE, "insertDeliveryRecord", Map.of("merchantId", merchant, "recordType", CONFIRM,
                "totalCount", 1, "fileUrl", "delivery/x.xlsx")).has("error"));
        assertEquals(0, call(SERVICE, "findTodayCount", merchant).asInt());
    }
}
