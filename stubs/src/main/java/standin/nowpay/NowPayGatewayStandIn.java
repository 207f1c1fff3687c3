// Stand-in for NowPay's merchant gateway (a third-party HTTP API, settings nowpay.nowpayUrl and
// nowpay.refundUrl): checks the MD5 signature of each form request with the merchant's key
// (standin.nowpay.appKey) and answers form data signed the same way. WP001 (submit) pays the
// order at once and answers its tn; MQ002 answers the payment of an order submitted before;
// R001 refunds a paid order up to its amount; Q001 answers a refund asked for before. A wrong
// signature answers responseCode A002 ("签名错误").
// Registered by META-INF/spring/org.springframework.boot.autoconfigure.AutoConfiguration.imports.
package standin.nowpay;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.util.DigestUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Checks signatures, but WP001 counts the order as paid at once, with a made-up nowPayOrderNo and
 * consumer, and MQ002 then answers it paid; the real gateway leaves the order unpaid until the
 * buyer pays.
 */
@RestController
@ConditionalOnWebApplication
public class NowPayGatewayStandIn {

    /** orderNo -> {amount, nowPayOrderNo, consumer}; refundNo -> {orderNo, amount, reason}. */
    private final Map<String, String[]> orders = new ConcurrentHashMap<>();
    private final Map<String, String[]> refunds = new ConcurrentHashMap<>();
    private final AtomicLong numbers = new AtomicLong();

    @Value("${standin.nowpay.appKey:}")
    private String appKey;

    @PostMapping("/nowpay/api_merchant/pay")
    public String pay(@RequestParam Map<String, String> form) {
        Map<String, String> rsp = new HashMap<>();
        rsp.put("appId", form.get("appId"));
        rsp.put("mhtOrderNo", form.get("mhtOrderNo"));
        Map<String, String> signed = new HashMap<>(form);
        String signature = signed.remove("mhtSignature");
        if (signature == null || !signature.equals(md5(signed))) {
            rsp.put("responseCode", "A002");
            rsp.put("responseMsg", "签名错误");
            return answer(rsp, false);
        }
        String[] order = orders.get(form.get("mhtOrderNo"));
        if ("WP001".equals(form.get("funcode"))) {
            orders.put(form.get("mhtOrderNo"), new String[] {form.get("mhtOrderAmt"),
                    "NP" + (100000000L + numbers.incrementAndGet()), "consumer" + numbers.get()});
            rsp.put("responseCode", "A001");
            rsp.put("tn", "TN" + numbers.get() + form.get("mhtOrderNo"));
        } else if (order == null) {
            rsp.put("responseCode", "A001");
            rsp.put("transStatus", "A002");
        } else {
            rsp.put("responseCode", "A001");
            rsp.put("transStatus", "A001");
            rsp.put("mhtOrderAmt", order[0]);
            rsp.put("nowPayOrderNo", order[1]);
            rsp.put("payConsumerId", order[2]);
        }
        return answer(rsp, false);
    }

    @PostMapping("/nowpay/api_merchant/refund")
    public String refund(@RequestParam Map<String, String> form) {
        Map<String, String> rsp = new HashMap<>();
        rsp.put("appId", form.get("appId"));
        rsp.put("mhtRefundNo", form.get("mhtRefundNo"));
        Map<String, String> signed = new HashMap<>(form);
        String signature = signed.remove("mhtSignature");
        signed.remove("signType");
        if (signature == null || !signature.equals(md5(signed))) {
            rsp.put("responseCode", "A002");
            rsp.put("responseMsg", "签名错误");
            return answer(rsp, true);
        }
        if ("R001".equals(form.get("funcode"))) {
            String[] order = orders.get(form.get("mhtOrderNo"));
            int refunded = refunds.values().stream().filter(r -> r[0].equals(form.get("mhtOrderNo")))
                    .mapToInt(r -> Integer.parseInt(r[1])).sum();
            if (order == null || refunded + Integer.parseInt(form.get("amount")) > Integer.parseInt(order[0])) {
                rsp.put("responseCode", "R000");
                rsp.put("tradeStatus", "A002");
                rsp.put("responseMsg", "订单不存在或退款金额超限");
                return answer(rsp, true);
            }
            refunds.put(form.get("mhtRefundNo"), new String[] {form.get("mhtOrderNo"), form.get("amount"), form.get("reason")});
        }
        String[] refund = refunds.get(form.get("mhtRefundNo"));
        rsp.put("responseCode", "R000");
        rsp.put("tradeStatus", refund == null ? "A002" : "A001");
        if (refund != null) {
            rsp.put("mhtOrderNo", refund[0]);
            rsp.put("amount", refund[1]);
            rsp.put("reason", refund[2]);
            rsp.put("nowPayOrderNo", orders.get(refund[0])[1]);
        }
        return answer(rsp, true);
    }

    private String answer(Map<String, String> rsp, boolean withSignType) {
        rsp.put("signature", md5(rsp));
        if (withSignType) {
            rsp.put("signType", "MD5");
        }
        StringJoiner joiner = new StringJoiner("&");
        rsp.forEach((k, v) -> joiner.add(k + "=" + URLEncoder.encode(v == null ? "" : v, StandardCharsets.UTF_8)));
        return joiner.toString();
    }

    /** MD5 of the sorted non-empty fields as k=v joined by '&', then '&' and the key's MD5. */
    private String md5(Map<String, String> fields) {
        StringJoiner joiner = new StringJoiner("&");
        new TreeMap<>(fields).forEach((k, v) -> {
            if (v != null && !v.isEmpty()) {
                joiner.add(k + "=" + v);
            }
        });
        return hex(joiner + "&" + hex(appKey));
    }

    private static String hex(String text) {
        return DigestUtils.md5DigestAsHex(text.getBytes(StandardCharsets.UTF_8));
    }
}
