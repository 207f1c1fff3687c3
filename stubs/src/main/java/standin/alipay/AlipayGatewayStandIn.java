// Stand-in for Alipay's open-API gateway (a third-party HTTP API, setting alipay.serverUrl):
// POST /alipay/gateway.do checks the app's RSA (SHA1withRSA) signature of the request with the
// app's public key (standin.alipay.appPublicKey), then answers by method, signed with the
// gateway's private key (standin.alipay.privateKey): alipay.trade.wap.pay (the payer's form) pays
// the trade at once and answers the signed notice the gateway sends to notify_url;
// alipay.trade.query, alipay.trade.refund and alipay.trade.fastpay.refund.query answer from the
// trades and refunds paid and asked for before. A wrong signature answers 40002.
// Registered by META-INF/spring/org.springframework.boot.autoconfigure.AutoConfiguration.imports.
package standin.alipay;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@ConditionalOnWebApplication
public class AlipayGatewayStandIn {

    /** A paid trade and the amounts refunded from it, by out_request_no. */
    private static final class Trade {
        String tradeNo;
        String buyerId;
        BigDecimal total;
        final Map<String, BigDecimal> refunds = new ConcurrentHashMap<>();
    }

    private final Map<String, Trade> trades = new ConcurrentHashMap<>();
    private final AtomicLong numbers = new AtomicLong();

    @Value("${standin.alipay.privateKey:}")
    private String privateKey;

    @Value("${standin.alipay.appPublicKey:}")
    private String appPublicKey;

    @PostMapping("/alipay/gateway.do")
    public String gateway(@RequestParam Map<String, String> params) throws Exception {
        String method = params.get("method");
        String key = method == null ? "error_response" : method.replace('.', '_') + "_response";
        if (!verify(params)) {
            return answer(key, fail("40002", "Invalid Arguments", "isv.invalid-signature", "验签出错"));
        }
        JSONObject biz = JSON.parseObject(params.getOrDefault("biz_content", "{}"));
        switch (method) {
            case "alipay.trade.wap.pay":
                return JSON.toJSONString(pay(biz));
            case "alipay.trade.query":
                return answer(key, query(biz));
            case "alipay.trade.refund":
                return answer(key, refund(biz));
            case "alipay.trade.fastpay.refund.query":
                return answer(key, refundQuery(biz));
            default:
                return answer(key, fail("40004", "Business Failed", "isv.invalid-method", "不支持的接口"));
        }
    }

    /** Pays the trade and answers the notice of it, signed as the gateway signs notices. */
    private Map<String, String> pay(JSONObject biz) throws Exception {
        Trade trade = trades.computeIfAbsent(biz.getString("out_trade_no"), k -> new Trade());
        trade.tradeNo = new SimpleDateFormat("yyyyMMdd").format(new Date()) + (2000000000L + numbers.incrementAndGet());
        trade.buyerId = "2088" + (100000000000L + numbers.get());
        trade.total = new BigDecimal(biz.getString("total_amount"));
        Map<String, String> notice = new TreeMap<>();
        notice.put("notify_type", "trade_status_sync");
        notice.put("notify_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        notice.put("out_trade_no", biz.getString("out_trade_no"));
        notice.put("trade_no", trade.tradeNo);
        notice.put("buyer_id", trade.buyerId);
        notice.put("trade_status", "TRADE_SUCCESS");
        notice.put("total_amount", trade.total.toPlainString());
        notice.put("receipt_amount", trade.total.toPlainString());
        notice.put("sign", sign(content(notice, "sign", "sign_type")));
        notice.put("sign_type", "RSA");
        return notice;
    }

    private Map<String, Object> query(JSONObject biz) {
        Trade trade = trades.get(biz.getString("out_trade_no"));
        if (trade == null) {
            return fail("40004", "Business Failed", "ACQ.TRADE_NOT_EXIST", "交易不存在");
        }
        Map<String, Object> rsp = success();
        rsp.put("trade_no", trade.tradeNo);
        rsp.put("out_trade_no", biz.getString("out_trade_no"));
        rsp.put("buyer_user_id", trade.buyerId);
        rsp.put("trade_status", "TRADE_SUCCESS");
        rsp.put("total_amount", trade.total.toPlainString());
        return rsp;
    }

    private Map<String, Object> refund(JSONObject biz) {
        Trade trade = trades.get(biz.getString("out_trade_no"));
        if (trade == null) {
            return fail("40004", "Business Failed", "ACQ.TRADE_NOT_EXIST", "交易不存在");
        }
        BigDecimal amount = new BigDecimal(biz.getString("refund_amount"));
        BigDecimal refunded = trade.refunds.values().stream().reduce(BigDecimal.ZERO, BigDecimal::add);
        if (!trade.refunds.containsKey(biz.getString("out_request_no")) && refunded.add(amount).compareTo(trade.total) > 0) {
            return fail("40004", "Business Failed", "ACQ.REFUND_AMT_NOT_EQUAL_TOTAL", "退款金额超限");
        }
        trade.refunds.putIfAbsent(biz.getString("out_request_no"), amount);
        Map<String, Object> rsp = success();
        rsp.put("trade_no", trade.tradeNo);
        rsp.put("out_trade_no", biz.getString("out_trade_no"));
        rsp.put("buyer_user_id", trade.buyerId);
        rsp.put("fund_change", "Y");
        rsp.put("refund_fee", trade.refunds.get(biz.getString("out_request_no")).toPlainString());
        return rsp;
    }

    /** A refund not asked for answers success without amounts, as the gateway does. */
    private Map<String, Object> refundQuery(JSONObject biz) {
        Trade trade = trades.get(biz.getString("out_trade_no"));
        if (trade == null) {
            return fail("40004", "Business Failed", "ACQ.TRADE_NOT_EXIST", "交易不存在");
        }
        Map<String, Object> rsp = success();
        BigDecimal amount = trade.refunds.get(biz.getString("out_request_no"));
        if (amount != null) {
            rsp.put("trade_no", trade.tradeNo);
            rsp.put("out_trade_no", biz.getString("out_trade_no"));
            rsp.put("out_request_no", biz.getString("out_request_no"));
            rsp.put("total_amount", trade.total.toPlainString());
            rsp.put("refund_amount", amount.toPlainString());
        }
        return rsp;
    }

    private static Map<String, Object> success() {
        Map<String, Object> rsp = new LinkedHashMap<>();
        rsp.put("code", "10000");
        rsp.put("msg", "Success");
        return rsp;
    }

    private static Map<String, Object> fail(String code, String msg, String subCode, String subMsg) {
        Map<String, Object> rsp = new LinkedHashMap<>();
        rsp.put("code", code);
        rsp.put("msg", msg);
        rsp.put("sub_code", subCode);
        rsp.put("sub_msg", subMsg);
        return rsp;
    }

    /** {"<method>_response":{...},"sign":"..."}, the signature over the response object's text. */
    private String answer(String key, Map<String, Object> rsp) throws Exception {
        String content = JSON.toJSONString(rsp);
        return "{\"" + key + "\":" + content + ",\"sign\":\"" + sign(content) + "\"}";
    }

    /** The sorted non-empty parameters but the unsigned ones, as k=v joined by '&'. */
    private static String content(Map<String, String> params, String... unsigned) {
        List<String> skipped = Arrays.asList(unsigned);
        StringJoiner joiner = new StringJoiner("&");
        new TreeMap<>(params).forEach((k, v) -> {
            if (!skipped.contains(k) && v != null && !v.isEmpty()) {
                joiner.add(k + "=" + v);
            }
        });
        return joiner.toString();
    }

    /** The app signs every parameter but the signature itself, sign_type included. */
    private boolean verify(Map<String, String> params) throws Exception {
        if (params.get("sign") == null) {
            return false;
        }
        Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(appPublicKey))));
        verifier.update(content(params, "sign").getBytes(StandardCharsets.UTF_8));
        try {
            return verifier.verify(Base64.getDecoder().decode(params.get("sign")));
        } catch (Exception e) {
            return false;
        }
    }

    private String sign(String content) throws Exception {
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
        signer.update(content.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signer.sign());
    }
}
