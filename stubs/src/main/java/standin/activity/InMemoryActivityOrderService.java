// Stand-in for the ad platform's activity-order service, another company's service that no
// registry serves: keeps the consumer of each of its orders in memory. Registered by
// META-INF/spring/org.springframework.boot.autoconfigure.AutoConfiguration.imports.
package standin.activity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cn.com.duiba.tuia.activity.center.api.remoteservice.RemoteActivityOrderService;

public class InMemoryActivityOrderService implements RemoteActivityOrderService {

    private final Map<String, Long> consumers = new ConcurrentHashMap<>();

    /** Records that the consumer placed the order on the ad platform. */
    public void saveOrder(String orderId, Long consumerId) {
        consumers.put(orderId, consumerId);
    }

    @Override
    public Long selectConsumerIdByOrderId(String orderId) {
        return orderId == null ? null : consumers.get(orderId);
    }
}
