// Stand-in for the server side of the remote-call framework, an outside library that no registry
// serves: every bean that implements an @AdvancedFeignClient interface answers
// POST /{InterfaceSimpleName}/{methodName}; the body is a JSON array of the arguments in order,
// the answer the JSON of the return value. Registered by
// META-INF/spring/org.springframework.boot.autoconfigure.AutoConfiguration.imports.
package cn.com.duiba.boot.netflix.feign;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.springframework.aop.support.AopUtils;
import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.context.ApplicationContext;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.util.ClassUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@ConditionalOnWebApplication
public class RemoteServiceEndpoint implements SmartInitializingSingleton {

    private final ApplicationContext context;
    private final ObjectMapper objectMapper;
    /** Interface simple name to [interface, bean]. */
    private final Map<String, Object[]> services = new HashMap<>();

    public RemoteServiceEndpoint(ApplicationContext context, ObjectMapper objectMapper) {
        this.context = context;
        this.objectMapper = objectMapper;
    }

    @Override
    public void afterSingletonsInstantiated() {
        for (Object bean : context.getBeansWithAnnotation(RestController.class).values()) {
            for (Class<?> type : ClassUtils.getAllInterfacesForClassAsSet(AopUtils.getTargetClass(bean))) {
                if (type.isAnnotationPresent(AdvancedFeignClient.class)
                        || type.getPackage().isAnnotationPresent(AdvancedFeignClient.class)) {
                    services.put(type.getSimpleName(), new Object[] {type, bean});
                }
            }
        }
    }

    /** The names of the interfaces served. */
    public java.util.Set<String> serviceNames() {
        return Collections.unmodifiableSet(services.keySet());
    }

    @PostMapping("/{service}/{method}")
    public ResponseEntity<Object> call(@PathVariable String service, @PathVariable String method,
                                       @RequestBody(required = false) String body) throws Exception {
        Object[] target = services.get(service);
        if (target == null) {
            return error(HttpStatus.NOT_FOUND, "no remote service " + service);
        }
        JsonNode args = body == null || body.isBlank() ? objectMapper.createArrayNode() : objectMapper.readTree(body);
        if (!args.isArray()) {
            return error(HttpStatus.BAD_REQUEST, "the body must be a JSON array of the arguments");
        }
        Method m = find((Class<?>) target[0], method, args.size());
        if (m == null) {
            return error(HttpStatus.NOT_FOUND, "no method " + method + " with " + args.size() + " arguments in " + service);
        }
        Object[] values = new Object[args.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = objectMapper.readValue(objectMapper.treeAsTokens(args.get(i)),
                    objectMapper.constructType(m.getGenericParameterTypes()[i]));
        }
        try {
            Object result = m.invoke(target[1], values);
            if (result instanceof String) {
                // a String too is answered as JSON (a JSON string), not as plain text
                return ResponseEntity.ok().contentType(MediaType.APPLICATION_JSON).body(objectMapper.writeValueAsString(result));
            }
            return ResponseEntity.ok(result);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getTargetException();
            return error(HttpStatus.INTERNAL_SERVER_ERROR, cause.getClass().getSimpleName() + ": " + cause.getMessage());
        }
    }

    private static Method find(Class<?> type, String name, int argCount) {
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == argCount) {
                return m;
            }
        }
        return null;
    }

    private static ResponseEntity<Object> error(HttpStatus status, String message) {
        return ResponseEntity.status(status).body(Collections.singletonMap("error", message));
    }
}
