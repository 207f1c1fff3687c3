/*
 * Sends two refunds straight to the pay channel endpoints the program serves, then writes their
 * fund orders as TO_PAY rows, as if the channel's answer had been lost. The refund-status job is
 * then fired through the scheduler. It must settle only the records whose refund the channel
 * actually holds and leave the rest TO_PAY.
 */
package com.soldatia.center.biz.job;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.domain.AlipayTradeRefundModel;
import com.alipay.api.request.AlipayTradeRefundRequest;
import com.soldatia.center.api.util.HttpClientUtil;
import com.soldatia.center.api.util.MD5Facade;
import com.soldatia.center.biz.BizTestBase;
import com.soldatia.center.biz.remoteservice.pay.PayTestData;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;

/** Refunds asked for whose answer was lost stay TO_PAY until the job asks their channel. */
class FundOrderStatusQueryJobTest extends BizTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    @Value("${alipay.serverUrl}")
    private String alipayUrl;
    @Value("${alipay.privateKey}")
    private String appKey;
    @Value("${alipay.publicKey}")
    private String gatewayKey;
    @Value("${nowpay.refundUrl}")
    private String nowPayRefundUrl;

    @Test
    void theJobSettlesTheRefundsTheirChannelsKnow() throws Exception {
        // Creates an ALIPAY order of amount 800 and posts the payment form that submitPay returns,
        // so the channel holds a trade under this order number before the refund.
        String aliOrder = PayTestData.order(jdbc, "ALIPAY", 800);
        PayTestData.postForm(rest, call("RemotePayService", "submitPay", aliOrder, "ALIPAY").get("result").asText());
        AlipayTradeRefundRequest refund = new AlipayTradeRefundRequest();
        AlipayTradeRefundModel model = new AlipayTradeRefundModel();
        model.setOutTradeNo(aliOrder);
        model.setRefundAmount("8.00");
        model.setOutRequestNo(aliOrder + "R1");
        refund.setBizModel(model);
        // Only request number R1 reaches the channel. R2 is recorded below but never sent, so the
        // job must leave it TO_PAY.
        new DefaultAlipayClient(alipayUrl, "2016000000000001", appKey, "json", "UTF-8", gatewayKey, "RSA").execute(refund);
        PayTestData.fundOrder(jdbc, aliOrder + "R1", aliOrder, "ALIPAY", 800, "REFUND");
        PayTestData.fundOrder(jdbc, aliOrder + "R2", aliOrder, "ALIPAY", 800, "REFUND");

        String nowOrder = PayTestData.order(jdbc, "NOWPAY", 300);
        call("RemotePayService", "submitPay", nowOrder, "NOWPAY");
        Map<String, String> form = new HashMap<>(Map.of("funcode", "R001", "appId", "150000000000001", "mhtOrderNo", nowOrder,
                "mhtRefundNo", nowOrder + "R1", "amount", "300", "reason", "x", "mhtCharset", "UTF-8"));
        // The signature is computed over every other form field before it is added, so it must
        // come last.
        form.put("mhtSignature", MD5Facade.getFormDataParamMD5(form, "center-nowpay-key", "UTF-8"));
        HttpClientUtil.sendPost(nowPayRefundUrl, form);
        PayTestData.fundOrder(jdbc, nowOrder + "R1", nowOrder, "NOWPAY", 300, "REFUND");
        // This COD fund order has no channel refund behind it, and the job must leave it TO_PAY.
        PayTestData.fundOrder(jdbc, nowOrder + "R0", nowOrder, "COD", 300, "REFUND");

        triggerJob("FundOrderStatusQueryJob");
        // The job runs on the scheduler's thread, so the test polls for one settled row and then
        // reads the others once.
        await(() -> "SUCCESS".equals(PayTestData.fundStatus(jdbc, nowOrder + "R1")));
        assertEquals("SUCCESS", PayTestData.fundStatus(jdbc, aliOrder + "R1"));
        assertEquals("SUCCESS", PayTestData.fundStatus(jdbc, nowOrder + "R1"));
        assertEquals("TO_PAY", PayTestData.fundStatus(jdbc, aliOrder + "R2"));
        assertEquals("TO_PAY", PayTestData.fundStatus(jdbc, nowOrder + "R0"));
    }
}
