// Stand-in for YTO's trace query (a third-party HTTP API): POST /yto/query takes the form
// logistics_interface (XML ufinterface/Result/WaybillCode/Number), data_digest, clientId and answers
// ufinterface/Result/WaybillProcessInfo (Waybill_No, Upload_Time, ProcessInfo), newest step first,
// from the steps given for the waybill by POST /yto/standin/steps {number, steps: [{time, info}]}
// (oldest first); a waybill with none gets <success>false</success>.
// Registered by META-INF/spring/org.springframework.boot.autoconfigure.AutoConfiguration.imports.
package standin.yto;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@ConditionalOnWebApplication
public class YtoStandIn {

    private static final Pattern NUMBER = Pattern.compile("<Number>([^<]*)</Number>");

    private final Map<String, List<Map<String, String>>> steps = new ConcurrentHashMap<>();

    @PostMapping(value = "/yto/query", produces = "text/xml;charset=UTF-8")
    public String query(@RequestParam(name = "logistics_interface", required = false) String xml,
                        @RequestParam(name = "data_digest", required = false) String digest,
                        @RequestParam(required = false) String clientId) {
        Matcher number = NUMBER.matcher(xml == null ? "" : xml);
        // Only the presence of data_digest and clientId is checked here, so any digest passes,
        // whereas YTO's service computes the digest from the logistics_interface XML and the
        // client's secret and refuses a request whose digest does not match.
        if (digest == null || clientId == null || !number.find() || !steps.containsKey(number.group(1))) {
            return "<Response><success>false</success><reason>没有查询到运单信息</reason></Response>";
        }
        List<Map<String, String>> given = steps.get(number.group(1));
        StringBuilder answer = new StringBuilder("<ufinterface><Result>");
        for (int i = given.size() - 1; i >= 0; i--) {
            answer.append("<WaybillProcessInfo><Waybill_No>").append(escape(number.group(1)))
                    .append("</Waybill_No><Upload_Time>").append(escape(given.get(i).get("time")))
                    .append("</Upload_Time><ProcessInfo>").append(escape(given.get(i).get("info")))
                    .append("</ProcessInfo></WaybillProcessInfo>");
        }
        return answer.append("</Result></ufinterface>").toString();
    }

    private static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    @PostMapping("/yto/standin/steps")
    @SuppressWarnings("unchecked")
    public void giveSteps(@RequestBody Map<String, Object> waybill) {
        steps.put(String.valueOf(waybill.get("number")), (List<Map<String, String>>) waybill.get("steps"));
    }
}
