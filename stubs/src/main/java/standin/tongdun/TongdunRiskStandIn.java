// Stand-in for the device-fingerprint (risk) API, a third-party HTTP API: answers the fingerprint of
// the device token it is sent, {"success": true, "device_id": "td" + the token's MD5}. Registered by
// META-INF/spring/org.springframework.boot.autoconfigure.AutoConfiguration.imports; the setting
// qiho.tongdun.url points at it.
package standin.tongdun;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.util.DigestUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class TongdunRiskStandIn {

    @GetMapping("/standin/tongdun/risk")
    public Map<String, Object> risk(@RequestParam("token_id") String tokenId) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", true);
        answer.put("device_id", "td" + DigestUtils.md5DigestAsHex(tokenId.getBytes(StandardCharsets.UTF_8)));
        return answer;
    }
}
