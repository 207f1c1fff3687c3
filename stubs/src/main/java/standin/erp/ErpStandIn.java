// Stand-in for the ERPs' APIs (旺店通 and E店宝, third-party HTTP APIs). The shipments it is given
// by POST /erp/standin/trades (a list of {shop_no, tid, logistics_no, logistics_name,
// logistics_code}) are answered
// - by 旺店通's logistics_sync_query (POST /erp/wdt/logistics_sync_query.php, form shop_no, limit,
//   appkey, sign…): the shop's shipments not acknowledged yet, at most limit, each with its rec_id,
//   until logistics_sync_ack (POST /erp/wdt/logistics_sync_ack.php, form logistics_list, a JSON list
//   of {rec_id, status, message}) acknowledges them; GET /erp/standin/acks shows the statuses;
// - by E店宝's edbTradeGet (POST /erp/edb/rest, form method, page_no, page_size, begin_time, end_time,
//   appkey, sign…): those given between begin_time and end_time, one page, as out_tid, express_no,
//   express.
// Registered by META-INF/spring/org.springframework.boot.autoconfigure.AutoConfiguration.imports.
package standin.erp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Serves both ERPs' calls from one in-memory list of given shipments, and needs appkey and sign
 * only to be present, whereas the real APIs check the sign against the account's secret and refuse
 * a wrong one.
 */
@RestController
@ConditionalOnWebApplication
public class ErpStandIn {

    private final List<Map<String, Object>> trades = new CopyOnWriteArrayList<>();
    private final Map<String, String> acks = new ConcurrentHashMap<>();
    private final AtomicLong recIds = new AtomicLong();

    @PostMapping("/erp/standin/trades")
    public void giveTrades(@RequestBody List<Map<String, Object>> given) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        for (Map<String, Object> trade : given) {
            Map<String, Object> stored = new LinkedHashMap<>(trade);
            stored.put("rec_id", String.valueOf(recIds.incrementAndGet()));
            stored.put("delivery_time", now);
            trades.add(stored);
        }
    }

    @PostMapping("/erp/wdt/logistics_sync_query.php")
    public Map<String, Object> syncQuery(@RequestParam(name = "shop_no", required = false) String shopNo,
                                         @RequestParam(defaultValue = "100") int limit,
                                         @RequestParam(required = false) String appkey, @RequestParam(required = false) String sign) {
        if (shopNo == null || appkey == null || sign == null) {
            return answer(2, "参数错误");
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> trade : trades) {
            if (page.size() < limit && shopNo.equals(trade.get("shop_no")) && !acks.containsKey(trade.get("rec_id"))) {
                page.add(trade);
            }
        }
        Map<String, Object> answer = answer(0, "");
        answer.put("trades", page);
        return answer;
    }

    @PostMapping("/erp/wdt/logistics_sync_ack.php")
    public Map<String, Object> syncAck(@RequestParam(name = "logistics_list", required = false) String logisticsList) {
        JSONArray list = logisticsList == null ? null : JSON.parseArray(logisticsList);
        if (list == null) {
            return answer(2, "参数错误");
        }
        for (int i = 0; i < list.size(); i++) {
            JSONObject ack = list.getJSONObject(i);
            acks.put(ack.getString("rec_id"), ack.getString("status"));
        }
        return answer(0, "");
    }

    /** The status each acknowledged shipment got, by tid. */
    @GetMapping("/erp/standin/acks")
    public Map<String, String> acks() {
        Map<String, String> byTid = new LinkedHashMap<>();
        for (Map<String, Object> trade : trades) {
            if (acks.containsKey(trade.get("rec_id"))) {
                byTid.put(String.valueOf(trade.get("tid")), acks.get(trade.get("rec_id")));
            }
        }
        return byTid;
    }

    @PostMapping("/erp/edb/rest")
    public Map<String, Object> edb(@RequestParam(required = false) String method, @RequestParam(name = "page_no", defaultValue = "1") int pageNo,
                                   @RequestParam(name = "page_size", defaultValue = "100") int pageSize,
                                   @RequestParam(name = "begin_time", defaultValue = "") String beginTime,
                                   @RequestParam(name = "end_time", defaultValue = "") String endTime,
                                   @RequestParam(required = false) String appkey, @RequestParam(required = false) String sign) {
        Map<String, Object> answer = new LinkedHashMap<>();
        // Any method but edbTradeGet is refused here, though the real E店宝 API serves many methods
        // at this entry.
        if (!"edbTradeGet".equals(method) || appkey == null || sign == null) {
            answer.put("error_code", "4");
            answer.put("error_msg", "参数错误");
            return answer;
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> trade : trades) {
            String time = String.valueOf(trade.get("delivery_time"));
            if (time.compareTo(beginTime) >= 0 && time.compareTo(endTime) <= 0) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("out_tid", trade.get("tid"));
                item.put("express_no", trade.get("logistics_no"));
                item.put("express", trade.get("logistics_name"));
                items.add(item);
            }
        }
        int from = Math.min((pageNo - 1) * pageSize, items.size());
        answer.put("Success", Map.of("items", Map.of("item", items.subList(from, Math.min(from + pageSize, items.size())))));
        return answer;
    }

    private static Map<String, Object> answer(int code, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        return answer;
    }
}
