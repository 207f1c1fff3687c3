/*
 * Drives the pay remote service end to end through call from BizTestBase, on orders seeded with
 * PayTestData. submitPay produces the channel's request, checkSign verifies a channel's notice
 * text, and notifyCheck settles the PAY fund row and moves the order to TO_APPROVE. The Alipay
 * case replays the returned form against the gateway with the test RestTemplate and uses the reply
 * as the notice. The NowPay and WeChat cases sign fields locally with the test keys. Other cases
 * cover a refund when a second channel pays an order already paid, and the refusal of blank or
 * unknown input.
 */
package com.soldatia.center.biz.remoteservice.pay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.api.util.MD5Facade;
import com.soldatia.center.biz.BizTestBase;
import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class RemotePayServiceTest extends BizTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Reads the order row directly. queryForObject throws if the order id has no row.
     */
    private String orderStatus(String orderId) {
        return jdbc.queryForObject("SELECT order_status FROM tb_qiho_order WHERE order_id = ?", String.class, orderId);
    }

    @Test
    void anAlipayPaymentReachesTheGatewayAndItsSignedNoticeMarksTheOrderPaid() throws Exception {
        String orderId = PayTestData.order(jdbc, "ALIPAY", 1234);
        JsonNode submitted = call("RemotePayService", "submitPay", orderId, "ALIPAY");
        assertTrue(submitted.get("success").asBoolean());
        String form = submitted.get("result").asText();
        // Order amounts are in hundredths, so 1234 shows in the form as 12.34.
        assertTrue(form.contains("12.34") && form.contains(orderId));

        // The gateway's reply is the signed notice text. Its trade_no is later expected as the
        // fund row's out_seq_no.
        String notice = PayTestData.postForm(rest, form);
        JsonNode fields = objectMapper.readTree(notice);
        assertEquals("TRADE_SUCCESS", fields.get("trade_status").asText());
        assertTrue(call("RemotePayService", "checkSign", notice, "ALIPAY").get("result").asBoolean());
        // Changing the amount inside the signed text breaks the signature, so checkSign answers
        // false.
        assertFalse(call("RemotePayService", "checkSign", notice.replace("12.34", "0.01"), "ALIPAY").get("result").asBoolean());

        // The notice carries the order's amount of 1234. That settles the fund row to SUCCESS,
        // moves the order to TO_APPROVE and stores trade_no on the fund row.
        assertTrue(call("RemotePayService", "notifyCheck", PayTestData.notice(orderId, "ALIPAY", 1234, fields.get("trade_no").asText()))
                .get("result").asBoolean());
        assertEquals("SUCCESS", PayTestData.fundStatus(jdbc, orderId + "F"));
        assertEquals("TO_APPROVE", orderStatus(orderId));
        assertEquals(fields.get("trade_no").asText(),
                jdbc.queryForObject("SELECT out_seq_no FROM tb_qiho_fund_order WHERE fund_id = ?", String.class, orderId + "F"));
    }

    @Test
    void aNowPayPaymentGetsItsTnAndOnlyTheRightAmountMarksItPaid() {
        String orderId = PayTestData.order(jdbc, "NOWPAY", 990);
        // For NowPay, submitPay answers with a transaction number starting with TN rather than a
        // form.
        assertTrue(call("RemotePayService", "submitPay", orderId, "NOWPAY").get("result").asText().startsWith("TN"));

        Map<String, String> fields = new HashMap<>(Map.of("mhtOrderNo", orderId, "mhtOrderAmt", "990", "transStatus", "A001"));
        // The signature is computed over the other three fields before it is put in the map, so it
        // does not cover itself.
        fields.put("signature", MD5Facade.getFormDataParamMD5(fields, "center-nowpay-key", "UTF-8"));
        assertTrue(call("RemotePayService", "checkSign", toJson(fields), "NOWPAY").get("result").asBoolean());
        // Changing the amount from 990 to 1 after signing makes the same signature fail.
        fields.put("mhtOrderAmt", "1");
        assertFalse(call("RemotePayService", "checkSign", toJson(fields), "NOWPAY").get("result").asBoolean());

        // A notice for 1 on an order of 990 leaves the fund TO_PAY. The later notice for 990, with
        // the same outSeqNo, still settles it, so a rejected notice does not block a correct one.
        call("RemotePayService", "notifyCheck", PayTestData.notice(orderId, "NOWPAY", 1, "np-1"));
        assertEquals("TO_PAY", PayTestData.fundStatus(jdbc, orderId + "F"));
        call("RemotePayService", "notifyCheck", PayTestData.notice(orderId, "NOWPAY", 990, "np-1"));
        assertEquals("SUCCESS", PayTestData.fundStatus(jdbc, orderId + "F"));
        assertEquals("TO_APPROVE", orderStatus(orderId));
    }

    @Test
    void aNoticeFromAnotherChannelAfterPaymentIsRefundedThroughIt() {
        String orderId = PayTestData.order(jdbc, "ALIPAY", 500);
        // The order is first submitted on NowPay, then paid through Alipay. The Alipay notice is
        // sent twice, and the duplicate creates no refund.
        call("RemotePayService", "submitPay", orderId, "NOWPAY");
        PayTestData.postForm(rest, call("RemotePayService", "submitPay", orderId, "ALIPAY").get("result").asText());
        call("RemotePayService", "notifyCheck", PayTestData.notice(orderId, "ALIPAY", 500, "ali-2"));
        call("RemotePayService", "notifyCheck", PayTestData.notice(orderId, "ALIPAY", 500, "ali-2"));
        assertEquals(List.of(), refunds(orderId));

        // A paid notice from NowPay on the order already paid by Alipay yields exactly one REFUND
        // fund row. That row is in SUCCESS and on the NowPay channel.
        call("RemotePayService", "notifyCheck", PayTestData.notice(orderId, "NOWPAY", 500, "np-2"));
        assertEquals(List.of("SUCCESS"), refunds(orderId));
        assertEquals("NOWPAY", jdbc.queryForObject("SELECT pay_type FROM tb_qiho_fund_order WHERE order_id = ? "
                + "AND biz_type = 'REFUND'", String.class, orderId));
    }

    /**
     * Lists the statuses of the order's REFUND fund rows. An empty list means no refund was made.
     */
    private List<String> refunds(String orderId) {
        return jdbc.queryForList("SELECT fund_status FROM tb_qiho_fund_order WHERE order_id = ? AND biz_type = 'REFUND'",
                String.class, orderId);
    }

    @Test
    void aBlankOrderIdOrAnUnknownPayTypeIsRefused() {
        JsonNode blank = call("RemotePayService", "submitPay", " ", "ALIPAY");
        assertFalse(blank.get("success").asBoolean());
        // An order id of a single space is refused with the same message as an empty one, so blank
        // counts as empty.
        assertEquals("参数非法,订单id或者支付类型不能为空", blank.get("msg").asText());
        assertFalse(call("RemotePayService", "submitPayWithParams", "1", "", Map.of()).get("success").asBoolean());
        assertFalse(call("RemotePayService", "submitPay", "1", "BITCOIN").get("success").asBoolean());
        assertFalse(call("RemotePayService", "notifyCheck", PayTestData.notice("1", "BITCOIN", 1, "x")).get("success").asBoolean());
        // A notice holding only orderId, with no pay type or amount, is refused.
        assertFalse(call("RemotePayService", "notifyCheck", Map.of("orderId", "1")).get("success").asBoolean());
        // For an unknown pay type or a body that is not JSON, checkSign answers false rather than
        // failing.
        assertFalse(call("RemotePayService", "checkSign", "{}", "BITCOIN").get("result").asBoolean());
        assertFalse(call("RemotePayService", "checkSign", "not json", "ALIPAY").get("result").asBoolean());
    }

    @Test
    void weChatNoticesAreSignedWithTheSortedNonEmptyFieldsAndTheSecretOfTheSettings() {
        // TreeMap keeps the keys sorted by name, matching the order of the signed string. The
        // empty attach field is left out of that string.
        Map<String, String> fields = new TreeMap<>(Map.of("return_code", "SUCCESS", "out_trade_no", "123w", "total_fee", "100",
                "attach", ""));
        // A sign made with the text null as the key must be rejected.
        fields.put("sign", DigestUtils.md5Hex("out_trade_no=123w&return_code=SUCCESS&total_fee=100&key=null").toUpperCase());
        assertFalse(call("RemotePayService", "checkSign", toJson(fields), "WECHATPAY").get("result").asBoolean());
        // The signed string is each non-empty field as name=value, sorted and joined with &, then
        // &key= and the secret. The sign is the MD5 of that string in upper-case hex.
        String sign = DigestUtils.md5Hex("out_trade_no=123w&return_code=SUCCESS&total_fee=100&key=center-wechat-key").toUpperCase();
        fields.put("sign", sign);
        assertTrue(call("RemotePayService", "checkSign", toJson(fields), "WECHATPAY").get("result").asBoolean());
        // The same sign also passes for WECHATPAY_PUB, so both WeChat pay types check against the
        // same secret.
        assertTrue(call("RemotePayService", "checkSign", toJson(fields), "WECHATPAY_PUB").get("result").asBoolean());
        fields.put("total_fee", "1");
        assertFalse(call("RemotePayService", "checkSign", toJson(fields), "WECHATPAY").get("result").asBoolean());
    }

    private String toJson(Map<String, String> map) {
        try {
            // Turns the checked JSON exception into an unchecked one, so the helper can be used
            // inside expressions.
            return objectMapper.writeValueAsString(map);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
