// Stand-in for the chat robots' webhook (a third-party HTTP API): answers
// POST /dingtalk/robot/send?access_token=… like the robot, keeping each text message it was sent
// under its access token; GET /dingtalk/standin/messages?access_token=… lists them.
// Registered by META-INF/spring/org.springframework.boot.autoconfigure.AutoConfiguration.imports.
package standin.dingtalk;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Takes any non-empty access_token and only text messages, answering errcode 40035 for markdown,
 * link or any other msgtype; the real robot rejects a token it does not know and sends those other
 * kinds too.
 */
@RestController
@ConditionalOnWebApplication
public class DingTalkRobotStandIn {

    private final Map<String, List<Map<String, Object>>> messages = new ConcurrentHashMap<>();

    @PostMapping("/dingtalk/robot/send")
    public Map<String, Object> send(@RequestParam(name = "access_token", required = false) String token,
                                    @RequestBody Map<String, Object> message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        Object text = message.get("text");
        if (token == null || token.isEmpty()) {
            answer.put("errcode", 300001);
            answer.put("errmsg", "token is not exist");
        } else if (!"text".equals(message.get("msgtype")) || !(text instanceof Map) || ((Map<?, ?>) text).get("content") == null) {
            answer.put("errcode", 40035);
            answer.put("errmsg", "缺少参数 text");
        } else {
            messages.computeIfAbsent(token, t -> new CopyOnWriteArrayList<>()).add(message);
            answer.put("errcode", 0);
            answer.put("errmsg", "ok");
        }
        return answer;
    }

    @GetMapping("/dingtalk/standin/messages")
    public List<Map<String, Object>> messages(@RequestParam(name = "access_token") String token) {
        return new ArrayList<>(messages.getOrDefault(token, List.of()));
    }
}
