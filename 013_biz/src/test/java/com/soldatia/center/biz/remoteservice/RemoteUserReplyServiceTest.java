/*
 * Checks user replies to an order: a save needs an order id and content that is not blank, and a
 * lookup by order id returns the replies newest first.
 */
package com.soldatia.center.biz.remoteservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;

class RemoteUserReplyServiceTest extends BizTestBase {

    @Test
    void savesRepliesAndFindsThemNewestFirst() {
        String orderId = "rp" + System.nanoTime();
        // A successful save sets both result and success to true; these two saves check one flag
        // each.
        assertTrue(call("RemoteUserReplyService", "saveUserReply", Map.of("orderId", orderId, "content", "first")).get("result").asBoolean());
        assertTrue(call("RemoteUserReplyService", "saveUserReply", Map.of("orderId", orderId, "content", "second")).get("success").asBoolean());
        JsonNode replies = call("RemoteUserReplyService", "getUserReplyByOrderId", orderId);
        assertEquals(2, replies.size());
        // The second reply comes first, so replies are listed newest first.
        assertEquals("second", replies.get(0).get("content").asText());
        assertEquals(orderId, replies.get(1).get("orderId").asText());
    }

    @Test
    void aReplyNeedsAnOrderAndAText() {
        String orderId = "rp" + System.nanoTime();
        // Without an order id, or with content of only a space, save reports failure and stores
        // nothing. A lookup with an empty order id returns an empty list.
        assertFalse(call("RemoteUserReplyService", "saveUserReply", Map.of("content", "x")).get("success").asBoolean());
        assertFalse(call("RemoteUserReplyService", "saveUserReply", Map.of("orderId", orderId, "content", " ")).get("success").asBoolean());
        assertEquals(0, call("RemoteUserReplyService", "getUserReplyByOrderId", orderId).size());
        assertEquals(0, call("RemoteUserReplyService", "getUserReplyByOrderId", "").size());
    }
}
