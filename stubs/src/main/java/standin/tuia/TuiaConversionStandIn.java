// Stand-in for the ad platform's conversion-tracking API (推啊埋点), a third-party HTTP API: takes a
// conversion of an ad order and answers {"code": "0000000"}, or {"code": "1000001", "msg"} when the
// ad order id (a_oId) or the consumer id (a_cid) is missing. Registered by
// META-INF/spring/org.springframework.boot.autoconfigure.AutoConfiguration.imports; the setting
// qiho.order.tuia.url points at it.
package standin.tuia;

import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class TuiaConversionStandIn {

    @GetMapping("/standin/tuia/conversion")
    public Map<String, String> conversion(@RequestParam Map<String, String> params) {
        Map<String, String> answer = new LinkedHashMap<>();
        if (isBlank(params.get("a_oId")) || isBlank(params.get("a_cid")) || "null".equals(params.get("a_cid"))) {
            answer.put("code", "1000001");
            answer.put("msg", "a_oId and a_cid are required");
        } else {
            answer.put("code", "0000000");
        }
        return answer;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
