// Stand-in for the SMS gateway (创蓝, a third-party HTTP API): answers POST /chuanglan/msg/send/json
// as the gateway does, code "0" and a new msgId for a message it takes, an error code when the
// account, the text or a phone number is missing or malformed, and keeps the messages it took;
// GET /chuanglan/standin/sent?phone= lists the texts sent to a phone. Registered by
// META-INF/spring/org.springframework.boot.autoconfigure.AutoConfiguration.imports.
package standin.chuanglan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
public class ChuangLanSmsStandIn {

    private final List<String[]> sent = new CopyOnWriteArrayList<>();
    private final AtomicLong msgIds = new AtomicLong(System.currentTimeMillis() * 1000);

    @PostMapping("/chuanglan/msg/send/json")
    public Map<String, String> send(@RequestBody Map<String, String> request) {
        String phones = request.getOrDefault("phone", "");
        String code = "0";
        if (isBlank(request.get("account")) || isBlank(request.get("password"))) {
            code = "101";
        } else if (isBlank(request.get("msg"))) {
            code = "106";
        } else if (!phones.matches("1\\d{10}(,1\\d{10})*")) {
            code = "107";
        }
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("time", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        if ("0".equals(code)) {
            for (String phone : phones.split(",")) {
                sent.add(new String[] {phone, request.get("msg")});
            }
            answer.put("msgId", String.valueOf(msgIds.incrementAndGet()));
            answer.put("errorMsg", "");
        } else {
            answer.put("msgId", "");
            answer.put("errorMsg", "101".equals(code) ? "无此用户" : "106".equals(code) ? "短信内容为空" : "手机号码格式错误");
        }
        return answer;
    }

    @GetMapping("/chuanglan/standin/sent")
    public List<String> sent(@RequestParam String phone) {
        List<String> texts = new ArrayList<>();
        for (String[] message : sent) {
            if (message[0].equals(phone)) {
                texts.add(message[1]);
            }
        }
        return texts;
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
