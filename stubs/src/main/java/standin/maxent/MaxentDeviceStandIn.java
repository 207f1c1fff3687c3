// Stand-in for the second device-fingerprint API, a third-party HTTP API: answers the device id of
// the token it is sent, {"deviceId": "mx" + the token's MD5}. Registered by
// META-INF/spring/org.springframework.boot.autoconfigure.AutoConfiguration.imports; the setting
// qiho.maxent.url points at it.
package standin.maxent;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.springframework.util.DigestUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class MaxentDeviceStandIn {

    @GetMapping("/standin/maxent/device")
    public Map<String, String> device(@RequestParam("token") String token) {
        return Collections.singletonMap("deviceId", "mx" + DigestUtils.md5DigestAsHex(token.getBytes(StandardCharsets.UTF_8)));
    }
}
