/*
 * Checks the order token service: a token issued for an order id that is not yet placed gives back
 * that id exactly once, and an id already stored as an order gets no token at all.
 */
package com.soldatia.center.biz.remoteservice.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.soldatia.center.biz.BizTestBase;
import com.soldatia.center.common.dao.QihoOrderDAO;
import com.soldatia.center.common.entity.order.QihoOrderEntity;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class RemoteOrderTokenServiceTest extends BizTestBase {

    @Autowired
    private QihoOrderDAO qihoOrderDAO;

    @Test
    void aTokenGivesItsOrderIdOnce() {
        String orderId = Orders.newId();
        String token = call("RemoteOrderTokenService", "getTokenWithUnexist", orderId).asText();
        assertEquals(orderId, call("RemoteOrderTokenService", "getOrderIdByToken", token).asText());
        // A second lookup of a used token yields null, as does a token that was never issued.
        assertTrue(call("RemoteOrderTokenService", "getOrderIdByToken", token).isNull());
        assertTrue(call("RemoteOrderTokenService", "getOrderIdByToken", "no-such-token").isNull());
    }

    @Test
    void aPlacedOrderGetsNoToken() {
        QihoOrderEntity order = new QihoOrderEntity();
        order.setOrderId(Orders.newId());
        // Storing the order first makes the id count as already placed.
        qihoOrderDAO.insert(order);
        assertTrue(call("RemoteOrderTokenService", "getTokenWithUnexist", order.getOrderId()).isNull());
    }
}
