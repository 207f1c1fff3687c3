/*
 * Tests the after-sale remote service against order snapshots stored through QihoOrderSnapshotDAO.
 * Each snapshot is built by Orders.snapshot under a merchant id from uniqueNumber(). moveTo() asks
 * for a stage change and returns whether it was accepted. The tests follow an after-sale order
 * from saving through agreement and logistics, check which stage moves are refused, check that an
 * order has only one open after-sale at a time, and check the sponsor and open switches.
 */
package com.soldatia.center.biz.remoteservice.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import com.soldatia.center.common.dao.QihoOrderSnapshotDAO;
import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class RemoteAfterSaleOrderServiceTest extends BizTestBase {

    @Autowired
    private QihoOrderSnapshotDAO qihoOrderSnapshotDAO;

    private String storedOrder() {
        QihoOrderSnapshotEntity order = Orders.snapshot(uniqueNumber(), "13700000000");
        qihoOrderSnapshotDAO.insert(order);
        return order.getOrderId();
    }

    private boolean moveTo(String afterSaleId, String stage) {
        return call("RemoteAfterSaleOrderService", "updateAfterSaleByDto", Map.of("afterSaleId", afterSaleId, "stage", stage)).asBoolean();
    }

    @Test
    void anAfterSaleOrderIsSavedFoundAndUpdated() {
        String orderId = storedOrder();
        // Save returns the new after-sale id as text.
        String id = call("RemoteAfterSaleOrderService", "save", Map.of("orderId", orderId, "afterSaleReason", "破损")).asText();
        JsonNode saved = call("RemoteAfterSaleOrderService", "queryAfterSaleById", id);
        // A new after-sale starts at stage TO_APPROVE with status TO_COMFIRM and copies the item
        // name from the snapshot.
        assertEquals("TO_APPROVE", saved.get("stage").asText());
        assertEquals("TO_COMFIRM", saved.get("afterSaleStatus").asText());
        assertEquals("测试商品", saved.get("itemName").asText());

        assertTrue(call("RemoteAfterSaleOrderService", "updateMetaValueByAfterSaleId", Map.of("afterSaleId", id, "metaValue", "{\"a\":1}")).asBoolean());
        assertTrue(moveTo(id, "AGREE"));
        // Logistics are accepted after AGREE and move the stage to SUBMIT_LOGISTICS, with the
        // sub-status and status asserted below.
        assertTrue(call("RemoteAfterSaleOrderService", "updateLogisticsInfo", Map.of("afterSaleId", id, "postId", "SF1", "logisticCode", "SF")).asBoolean());

        JsonNode page = call("RemoteAfterSaleOrderService", "queryAfterSaleByQuery", Map.of("orderId", orderId));
        assertEquals(1, page.get("total").asInt());
        JsonNode found = page.get("list").get(0);
        assertEquals("SUBMIT_LOGISTICS", found.get("stage").asText());
        assertEquals("TO_BE_RECEIVE", found.get("afterSaleSubStatus").asText());
        assertEquals("AFTER_SALEING", found.get("afterSaleStatus").asText());
        assertEquals("SF1", found.get("postId").asText());
        assertEquals("{\"a\":1}", found.get("metaValue").asText());
        // Both the lookup by a list of ids and the last-by-order lookup return this after-sale.
        assertEquals(id, call("RemoteAfterSaleOrderService", "queryAfterSaleByIds", List.of(id)).get(0).get("afterSaleId").asText());
        assertEquals(id, call("RemoteAfterSaleOrderService", "getLastAfterSaleOrderByOrderId", List.of(orderId)).get(0).get("afterSaleId").asText());
    }

    @Test
    void stagesMoveOnlyAlongTheAllowedSteps() {
        String orderId = storedOrder();
        String id = call("RemoteAfterSaleOrderService", "save", Map.of("orderId", orderId)).asText();
        // one open after-sale order per order
        assertTrue(call("RemoteAfterSaleOrderService", "save", Map.of("orderId", orderId)).has("error"));
        // From TO_APPROVE a jump to REFUND_SUCCESS is refused, and so are logistics before
        // agreement.
        assertFalse(moveTo(id, "REFUND_SUCCESS"));
        assertFalse(call("RemoteAfterSaleOrderService", "updateLogisticsInfo", Map.of("afterSaleId", id, "postId", "P1")).asBoolean());
        assertTrue(moveTo(id, "REJECT_REFUND"));
        // After REJECT_REFUND the after-sale is still open and listed for the order.
        assertEquals(1, call("RemoteAfterSaleOrderService", "queryAfterSaleByOrderId", orderId).size());
        assertTrue(moveTo(id, "CANCEL"));
        // Cancelling sets the status to "CANCLE", and a cancelled after-sale cannot return to
        // TO_APPROVE.
        assertEquals("CANCLE", call("RemoteAfterSaleOrderService", "queryAfterSaleById", id).get("afterSaleStatus").asText());
        assertFalse(moveTo(id, "TO_APPROVE"));

        // once the first is over, the order may have another
        assertEquals(0, call("RemoteAfterSaleOrderService", "queryAfterSaleByOrderId", orderId).size());
        String second = call("RemoteAfterSaleOrderService", "save", Map.of("orderId", orderId)).asText();
        // findAll lists both after-sales, while the last-by-order lookup returns the newer one.
        assertEquals(2, call("RemoteAfterSaleOrderService", "findAll", orderId).size());
        assertEquals(second, call("RemoteAfterSaleOrderService", "getLastAfterSaleOrderByOrderId", List.of(orderId)).get(0).get("afterSaleId").asText());
        // Saving against an order that has no snapshot yields an error.
        assertTrue(call("RemoteAfterSaleOrderService", "save", Map.of("orderId", "no-such-order")).has("error"));
    }

    @Test
    void anAfterSaleIsSponsoredOnlyWhileNoneIsUnderWay() {
        String orderId = storedOrder();
        // Sponsoring a second time fails; openAfterSale then allows another sponsor, and
        // openAfterSale fails for an unknown order.
        assertTrue(call("RemoteAfterSaleOrderService", "sponsorAfterSale", orderId).asBoolean());
        assertFalse(call("RemoteAfterSaleOrderService", "sponsorAfterSale", orderId).asBoolean());
        assertTrue(call("RemoteAfterSaleOrderService", "openAfterSale", orderId).asBoolean());
        assertTrue(call("RemoteAfterSaleOrderService", "sponsorAfterSale", orderId).asBoolean());
        assertFalse(call("RemoteAfterSaleOrderService", "openAfterSale", "no-such-order").asBoolean());
    }
}
