// Stand-in for the remote interface of the ad platform's activity-order service, another company's
// service that no registry serves: the members the program calls. Implemented in memory by
// standin.activity.InMemoryActivityOrderService.
package cn.com.duiba.tuia.activity.center.api.remoteservice;

import cn.com.duiba.tuia.activity.center.api.dto.ActivityOrderDto;
import cn.com.duiba.wolf.dubbo.DubboResult;

public interface RemoteActivityOrderService {

    /** The consumer who placed the ad platform's order, or null when it is unknown. */
    Long selectConsumerIdByOrderId(String orderId);

    /** The ad platform's order of the consumer; a failed result when there is none. */
    DubboResult<ActivityOrderDto> selectByOrderIdAndConsumerId(String orderId, Long consumerId);
}
