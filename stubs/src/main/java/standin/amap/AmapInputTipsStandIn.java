// Stand-in for the map API's input tips (a third-party HTTP API): answers
// GET /amap/v3/assistant/inputtips with the places it was given (POST /amap/standin/places) whose
// name holds the keywords and, when a city is sent, whose district or area code matches it.
// Registered by META-INF/spring/org.springframework.boot.autoconfigure.AutoConfiguration.imports.
package standin.amap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@ConditionalOnWebApplication
public class AmapInputTipsStandIn {

    private final List<Map<String, Object>> places = new CopyOnWriteArrayList<>();
    private final AtomicLong ids = new AtomicLong();

    /** Gives a place (name, district, adcode, location, address); answers its id. */
    @PostMapping("/amap/standin/places")
    public String addPlace(@RequestBody Map<String, Object> place) {
        Map<String, Object> stored = new LinkedHashMap<>(place);
        stored.put("id", "B" + ids.incrementAndGet());
        places.add(stored);
        return (String) stored.get("id");
    }

    @GetMapping("/amap/v3/assistant/inputtips")
    public Map<String, Object> inputTips(@RequestParam(required = false) String key,
                                         @RequestParam(required = false) String keywords,
                                         @RequestParam(required = false) String city) {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (key == null || key.isEmpty() || keywords == null || keywords.isEmpty()) {
            answer.put("status", "0");
            answer.put("info", key == null || key.isEmpty() ? "INVALID_USER_KEY" : "INVALID_PARAMS");
            return answer;
        }
        List<Map<String, Object>> tips = new ArrayList<>();
        for (Map<String, Object> place : places) {
            if (String.valueOf(place.get("name")).contains(keywords) && (city == null || city.isEmpty()
                    || String.valueOf(place.get("district")).contains(city)
                    || String.valueOf(place.get("adcode")).startsWith(city))) {
                Map<String, Object> tip = new LinkedHashMap<>();
                for (String field : new String[] {"id", "name", "district", "adcode", "location", "address"}) {
                    // the API sends an empty array for a field without a value
                    tip.put(field, place.get(field) == null ? new ArrayList<>() : place.get(field));
                }
                tips.add(tip);
            }
        }
        answer.put("status", "1");
        answer.put("info", "OK");
        answer.put("count", String.valueOf(tips.size()));
        answer.put("tips", tips);
        return answer;
    }
}
