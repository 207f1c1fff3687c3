// Stand-in for KuaiDi100's tracking API (a third-party HTTP API): POST /kuaidi100/poll takes a
// subscription (schema=json, param={company, number, key, parameters.callbackurl}) and keeps it by
// waybill number; POST /kuaidi100/poll/query.do answers the real-time query (customer, sign,
// param={com, num}) with the state given for that waybill by POST /kuaidi100/standin/states
// {com, num, state}. GET /kuaidi100/standin/subscriptions?number=… shows what was subscribed.
// Registered by META-INF/spring/org.springframework.boot.autoconfigure.AutoConfiguration.imports.
package standin.kuaidi100;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Keeps subscriptions and answers queries with states given here, and needs key, customer and sign
 * only to be present, whereas the real API checks the key and the MD5 sign.
 */
@RestController
@ConditionalOnWebApplication
public class KuaiDi100StandIn {

    private final Map<String, JSONObject> subscriptions = new ConcurrentHashMap<>();
    private final Map<String, String> states = new ConcurrentHashMap<>();

    @PostMapping("/kuaidi100/poll")
    public Map<String, Object> poll(@RequestParam(required = false) String schema, @RequestParam(required = false) String param) {
        JSONObject subscription = param == null ? null : JSON.parseObject(param);
        if (!"json".equals(schema) || subscription == null || subscription.getString("company") == null
                || subscription.getString("number") == null || subscription.getString("key") == null) {
            return answer(false, "700", "参数错误");
        }
        if (subscriptions.putIfAbsent(subscription.getString("number"), subscription) != null) {
            return answer(false, "501", "重复订阅");
        }
        return answer(true, "200", "提交成功");
    }

    @PostMapping("/kuaidi100/poll/query.do")
    public Map<String, Object> query(@RequestParam(required = false) String customer, @RequestParam(required = false) String sign,
                                     @RequestParam(required = false) String param) {
        JSONObject query = param == null ? null : JSON.parseObject(param);
        if (customer == null || sign == null || query == null) {
            return answer(false, "400", "找不到对应公司");
        }
        String state = states.get(query.getString("com") + "#" + query.getString("num"));
        if (state == null) {
            return answer(false, "500", "查询无结果，请隔段时间再查");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("message", "ok");
        answer.put("nu", query.getString("num"));
        answer.put("ischeck", "3".equals(state) ? "1" : "0");
        answer.put("com", query.getString("com"));
        answer.put("status", "200");
        answer.put("state", state);
        // The trace list is always empty here, whereas the real query lists the trace points of
        // the waybill.
        answer.put("data", new ArrayList<>());
        return answer;
    }

    @PostMapping("/kuaidi100/standin/states")
    public void giveState(@RequestBody Map<String, String> state) {
        states.put(state.get("com") + "#" + state.get("num"), state.get("state"));
    }

    @GetMapping("/kuaidi100/standin/subscriptions")
    public JSONObject subscription(@RequestParam String number) {
        return subscriptions.get(number);
    }

    private static Map<String, Object> answer(boolean result, String returnCode, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", result);
        answer.put("returnCode", returnCode);
        answer.put("message", message);
        return answer;
    }
}
