// Stand-in for the express bird's API (a third-party HTTP API): POST /kdniao/api/dist takes the
// form RequestData (JSON {ShipperCode, LogisticCode}), EBusinessID, RequestType, DataSign; type
// 1008 keeps the subscription of the waybill, type 1002 answers the state and trace given for the
// waybill by POST /kdniao/standin/traces {ShipperCode, LogisticCode, State, StateEx, Traces}.
// GET /kdniao/standin/subscriptions?LogisticCode=… shows what was subscribed.
// Registered by META-INF/spring/org.springframework.boot.autoconfigure.AutoConfiguration.imports.
package standin.kdniao;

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

@RestController
@ConditionalOnWebApplication
public class ExpressBirdStandIn {

    private final Map<String, String> subscriptions = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> traces = new ConcurrentHashMap<>();

    @PostMapping("/kdniao/api/dist")
    public Map<String, Object> api(@RequestParam("RequestData") String requestData, @RequestParam("RequestType") String requestType,
                                   @RequestParam(name = "EBusinessID", required = false) String businessId,
                                   @RequestParam(name = "DataSign", required = false) String dataSign) {
        JSONObject data = JSON.parseObject(requestData);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("EBusinessID", businessId);
        answer.put("ShipperCode", data.getString("ShipperCode"));
        answer.put("LogisticCode", data.getString("LogisticCode"));
        String key = data.getString("ShipperCode") + "#" + data.getString("LogisticCode");
        if (businessId == null || dataSign == null || dataSign.isEmpty()) {
            return fail(answer, "用户验证失败");
        }
        if ("1008".equals(requestType)) {
            subscriptions.put(data.getString("LogisticCode"), data.getString("ShipperCode"));
            answer.put("Success", true);
            return answer;
        }
        if (!"1002".equals(requestType)) {
            return fail(answer, "RequestType错误");
        }
        if (!traces.containsKey(key)) {
            return fail(answer, "暂无轨迹信息");
        }
        answer.putAll(traces.get(key));
        answer.put("Success", true);
        return answer;
    }

    @PostMapping("/kdniao/standin/traces")
    public void giveTraces(@RequestBody Map<String, Object> trace) {
        traces.put(trace.get("ShipperCode") + "#" + trace.get("LogisticCode"), trace);
    }

    /** The company code the waybill was subscribed with, or nothing. */
    @GetMapping("/kdniao/standin/subscriptions")
    public String subscription(@RequestParam("LogisticCode") String logisticCode) {
        return subscriptions.get(logisticCode);
    }

    private static Map<String, Object> fail(Map<String, Object> answer, String reason) {
        answer.put("Success", false);
        answer.put("Reason", reason);
        return answer;
    }
}
