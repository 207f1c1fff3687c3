// Stand-in for the ad platform's activity-order service, another company's service that no
// registry serves: keeps its orders (consumer, media app) in memory, given by
// POST /activity/standin/orders {orderId, consumerId, appId}. Registered by
// META-INF/spring/org.springframework.boot.autoconfigure.AutoConfiguration.imports.
package standin.activity;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import cn.com.duiba.tuia.activity.center.api.dto.ActivityOrderDto;
import cn.com.duiba.tuia.activity.center.api.remoteservice.RemoteActivityOrderService;
import cn.com.duiba.wolf.dubbo.DubboResult;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class InMemoryActivityOrderService implements RemoteActivityOrderService {

    private final Map<String, ActivityOrderDto> orders = new ConcurrentHashMap<>();

    /** Records an order placed on the ad platform. */
    @PostMapping("/activity/standin/orders")
    public void saveOrder(@RequestBody ActivityOrderDto order) {
        orders.put(order.getOrderId(), order);
    }

    @Override
    public Long selectConsumerIdByOrderId(String orderId) {
        ActivityOrderDto order = orderId == null ? null : orders.get(orderId);
        return order == null ? null : order.getConsumerId();
    }

    @Override
    public DubboResult<ActivityOrderDto> selectByOrderIdAndConsumerId(String orderId, Long consumerId) {
        ActivityOrderDto order = orderId == null ? null : orders.get(orderId);
        if (order == null || !Objects.equals(order.getConsumerId(), consumerId)) {
            return DubboResult.failResult("no order " + orderId + " of consumer " + consumerId);
        }
        return DubboResult.successResult(order);
    }
}
