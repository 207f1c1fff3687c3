// Stand-in for the remote interface of the ad platform's activity-order service, another company's
// service that no registry serves: the members the program calls. Implemented in memory by
// standin.activity.InMemoryActivityOrderService.
package cn.com.duiba.tuia.activity.center.api.remoteservice;

public interface RemoteActivityOrderService {

    /** The consumer who placed the ad platform's order, or null when it is unknown. */
    Long selectConsumerIdByOrderId(String orderId);
}
