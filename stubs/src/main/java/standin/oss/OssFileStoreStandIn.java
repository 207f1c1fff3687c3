// Stand-in for the OSS file store (a server that can't be had here): keeps the files put to
// PUT /oss/{bucket}/{key...} in memory and serves them at GET /oss/{bucket}/{key...} (404 when
// absent). OSSFileService reads the merchants' uploaded files from it (setting oss.url).
// Registered by META-INF/spring/org.springframework.boot.autoconfigure.AutoConfiguration.imports.
package standin.oss;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;

import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@ConditionalOnWebApplication
public class OssFileStoreStandIn {

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    @PutMapping("/oss/**")
    public ResponseEntity<Void> put(HttpServletRequest request, @RequestBody byte[] content) {
        files.put(request.getRequestURI(), content);
        return ResponseEntity.ok().build();
    }

    @GetMapping("/oss/**")
    public ResponseEntity<byte[]> get(HttpServletRequest request) {
        byte[] content = files.get(request.getRequestURI());
        return content == null ? ResponseEntity.notFound().build() : ResponseEntity.ok(content);
    }
}
