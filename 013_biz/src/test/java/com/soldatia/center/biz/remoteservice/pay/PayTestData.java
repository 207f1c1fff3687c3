/*
 * Test helpers for the pay tests. They write a payable order straight into the database, build a
 * channel payment notice, read back a fund row's status and replay a gateway's HTML payment form
 * over HTTP. order writes the order row, one item row and, through fundOrder, a PAY fund row whose
 * id is the order id plus F. Tests later rebuild that same id to query the fund row with
 * fundStatus.
 */
package com.soldatia.center.biz.remoteservice.pay;

import java.net.URI;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/** Orders waiting for payment, and the payer's browser posting Alipay's payment form. */
public final class PayTestData {

    private PayTestData() {
    }

    public static String order(JdbcTemplate jdbc, String payType, int amt) {
        // System.nanoTime keeps order ids apart between tests that share one database.
        String orderId = "P" + System.nanoTime();
        jdbc.update("INSERT INTO tb_qiho_order (order_id, order_amt, pay_type, order_status, fund_status) "
                + "VALUES (?, ?, ?, 'TO_PAY', 'TO_PAY')", orderId, amt, payType);
        jdbc.update("INSERT INTO tb_qiho_order_item_info (order_id, item_name, sku_name, quantity) VALUES (?, ?, ?, 1)",
                orderId, "Kettle", "red");
        // The fund id is derived as orderId + "F". For example, P123 gives P123F, and the tests
        // rebuild it the same way.
        fundOrder(jdbc, orderId + "F", orderId, payType, amt, "PAY");
        return orderId;
    }

    public static void fundOrder(JdbcTemplate jdbc, String fundId, String orderId, String payType, int amt, String bizType) {
        jdbc.update("INSERT INTO tb_qiho_fund_order (fund_id, order_id, pay_type, amt, fund_status, biz_type) "
                + "VALUES (?, ?, ?, ?, 'TO_PAY', ?)", fundId, orderId, payType, amt, bizType);
    }

    /** The payment notice of a pay channel, as RemotePayService.notifyCheck takes it. */
    public static Map<String, Object> notice(String orderId, String payType, int amt, String outSeqNo) {
        // Map.of throws on a null value, so every argument must be non-null. The key outSqeNo is
        // passed to notifyCheck exactly as spelled.
        return Map.of("orderId", orderId, "payType", payType, "receiptAmount", amt, "outSqeNo", outSeqNo, "account", "payer");
    }

    public static String fundStatus(JdbcTemplate jdbc, String fundId) {
        // queryForObject throws when no row or more than one row matches. A missing fund row
        // therefore fails the test instead of giving null.
        return jdbc.queryForObject("SELECT fund_status FROM tb_qiho_fund_order WHERE fund_id = ?", String.class, fundId);
    }

    /** Posts the form to its action, as the payer's browser does; answers the gateway's reply. */
    public static String postForm(TestRestTemplate rest, String form) {
        Matcher action = Pattern.compile("action=\"([^\"]*)\"").matcher(form);
        Matcher biz = Pattern.compile("name=\"biz_content\" value=\"([^\"]*)\"").matcher(form);
        // find() must run before group(). If the form lacks either pattern, the group call throws
        // IllegalStateException.
        action.find();
        biz.find();
        MultiValueMap<String, String> body = new LinkedMultiValueMap<>();
        // The form HTML-escapes quotes and ampersands, and undoing them restores the JSON and the
        // query string. For example, {&quot;a&quot;:1} becomes {"a":1}.
        body.add("biz_content", biz.group(1).replace("&quot;", "\""));
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        return rest.postForObject(URI.create(action.group(1).replace("&amp;", "&")), new HttpEntity<>(body, headers), String.class);
    }
}
