// Stand-in for the order-push endpoint of a merchant's own system (ssjx), a third-party HTTP API:
// takes an order pushed as a form and answers {"success": true}, or {"success": false, "msg"} when
// the order id or the phone is missing. Registered by
// META-INF/spring/org.springframework.boot.autoconfigure.AutoConfiguration.imports; the setting
// qiho.ssjx.order.push points at it.
package standin.ssjx;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SsjxOrderPushStandIn {

    @PostMapping("/standin/ssjx/order/push")
    public Map<String, Object> push(@RequestParam Map<String, String> form) {
        Map<String, Object> answer = new LinkedHashMap<>();
        boolean complete = notBlank(form.get("orderId")) && notBlank(form.get("phone"));
        answer.put("success", complete);
        if (!complete) {
            answer.put("msg", "orderId and phone are required");
        }
        return answer;
    }

    private static boolean notBlank(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
