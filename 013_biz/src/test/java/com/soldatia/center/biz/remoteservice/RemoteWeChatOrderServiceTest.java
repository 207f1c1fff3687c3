/*
 * Checks the WeChat order views. Each order is written as a snapshot row through the DAO plus a
 * user-order link through the mapper, then listed by user and status or loaded by its order id.
 * Statuses come back with a display description in orderStatusDesc. TO_PAY and CANCELLED orders
 * stay out of the list even when asked for by status.
 */
package com.soldatia.center.biz.remoteservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import com.soldatia.center.common.dao.QihoOrderSnapshotDAO;
import com.soldatia.center.common.daoh.qiho.UserOrderMapper;
import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;
import com.soldatia.center.common.entityd.qiho.order.UserOrderEntity;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class RemoteWeChatOrderServiceTest extends BizTestBase {

    @Autowired
    private QihoOrderSnapshotDAO snapshotDAO;

    @Autowired
    private UserOrderMapper userOrderMapper;

    /**
     * A random user id per test instance. JUnit Jupiter creates a new instance for each test by
     * default, so each test sees only its own orders.
     */
    private final long user = ThreadLocalRandom.current().nextLong(1, Long.MAX_VALUE);

    /**
     * Writes the snapshot first so its generated "wx-" order id can be linked to the user, then
     * returns that id.
     */
    private String order(long userId, String status) {
        QihoOrderSnapshotEntity order = new QihoOrderSnapshotEntity();
        order.setOrderId("wx-" + UUID.randomUUID());
        order.setOrderStatus(status);
        order.setItemName("item-" + status);
        order.setAddress("road 1");
        snapshotDAO.insert(order);
        UserOrderEntity userOrder = new UserOrderEntity();
        userOrder.setUserId(userId);
        userOrder.setOrderId(order.getOrderId());
        userOrderMapper.insertUserOrder(userOrder);
        return order.getOrderId();
    }

    private List<String> orderIds(JsonNode orders) {
        // findValuesAsText gathers every orderId field found in the tree, in document order.
        return orders.findValuesAsText("orderId");
    }

    @Test
    void aUsersOrdersByStatusAndOneOrder() {
        String toSend = order(user, "TO_SEND");
        String sent = order(user, "SEND_OUT");
        order(user, "SUCCESS");
        // An order of another user, which must not show up in this user's list.
        order(user + 1, "TO_SEND");

        JsonNode orders = call("RemoteWeChatOrderService", "queryOrderListByUserIdAndStatus", user, List.of("TO_SEND", "SEND_OUT"));
        // The SEND_OUT order, inserted later, comes before the TO_SEND one, and the SUCCESS order
        // is not requested. The description for SEND_OUT differs from the one for TO_SEND.
        assertEquals(List.of(sent, toSend), orderIds(orders));
        assertEquals("已发货", orders.get(0).get("orderStatusDesc").asText());

        JsonNode detail = call("RemoteWeChatOrderService", "findOrderByOrderId", toSend);
        assertEquals("待发货", detail.get("orderStatusDesc").asText());
        assertEquals("road 1", detail.get("address").asText());
    }

    @Test
    void ordersWeChatDoesNotShowAreLeftOut() {
        String approve = order(user, "TO_APPROVE");
        order(user, "TO_PAY");
        order(user, "CANCELLED");

        // An empty status list returns only the TO_APPROVE order here. Asking for TO_PAY returns
        // nothing, a null list for a user with no orders gives an empty array, and an unknown
        // order id gives JSON null.
        assertEquals(List.of(approve), orderIds(call("RemoteWeChatOrderService", "queryOrderListByUserIdAndStatus", user, List.of())));
        assertEquals(List.of(), orderIds(call("RemoteWeChatOrderService", "queryOrderListByUserIdAndStatus", user, List.of("TO_PAY"))));
        assertEquals(0, call("RemoteWeChatOrderService", "queryOrderListByUserIdAndStatus", user + 7, null).size());
        assertTrue(call("RemoteWeChatOrderService", "findOrderByOrderId", "wx-unknown").isNull());
    }
}
