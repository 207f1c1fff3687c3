/*
 * Exercises notices sent from the back office to merchants: a published notice adds to a
 * merchant's unread count, and opening it marks it read for that merchant only. A random merchant
 * id is used and unread counts are compared with the count taken at the start, so notices from
 * elsewhere don't break the checks. The second test shows that a saved draft stays out of the
 * merchant's view until it is published, and that a deleted notice can be neither found nor saved
 * again.
 */
package com.soldatia.center.biz.remoteservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;

class RemoteMessageServiceTest extends BizTestBase {

    /**
     * A random merchant id keeps this merchant's read state apart from other tests.
     */
    private final long merchant = ThreadLocalRandom.current().nextLong(1, Long.MAX_VALUE);

    /**
     * Takes the first entry of a one-row page for the given status; the tests rely on the notice
     * just saved coming first, with 1 for published and 0 for a draft.
     */
    private long newest(Integer status) {
        JsonNode page = call("RemoteMessageBackendService", "findMessages", Map.of("status", status, "max", 1));
        return page.get("list").get(0).get("id").asLong();
    }

    private int unread(long merchantId) {
        return call("RemoteMessageService", "countCheckedMessage", merchantId).asInt();
    }

    @Test
    void theBackOfficePublishesAndAMerchantReadsANotice() {
        int before = unread(merchant);
        assertTrue(call("RemoteMessageBackendService", "saveAndPublishMessage",
                Map.of("title", "t-pub", "description", "d-pub", "content", "c-pub")).asBoolean());
        long id = newest(1);
        // Publishing raises the merchant's unread count by exactly one.
        assertEquals(before + 1, unread(merchant));

        JsonNode first = call("RemoteMessageService", "findCheckedMessages", Map.of("merchantId", merchant, "max", 1)).get("list").get(0);
        assertEquals(id, first.get("id").asLong());
        assertFalse(first.get("read").asBoolean());
        // The description lookup returns the latest notice's description without its content.
        JsonNode description = call("RemoteMessageService", "findMessageDescription", merchant);
        assertEquals("d-pub", description.get("description").asText());
        assertTrue(description.get("content").isNull());

        // Opening a notice by id returns its content and marks it read for this merchant.
        assertEquals("c-pub", call("RemoteMessageService", "findMessageById", id, merchant).get("content").asText());
        // Opening it a second time doesn't lower the count any further.
        call("RemoteMessageService", "findMessageById", id, merchant);
        assertEquals(before, unread(merchant));
        // The read mark is per merchant: merchant + 1 still counts the notice as unread.
        assertEquals(before + 1, unread(merchant + 1));
        assertTrue(call("RemoteMessageService", "findCheckedMessages", Map.of("merchantId", merchant, "max", 1))
                .get("list").get(0).get("read").asBoolean());
    }

    @Test
    void aSavedNoticeStaysHiddenUntilPublishedAndADeletedOneIsGone() {
        int before = unread(merchant);
        // A saved draft leaves the unread count unchanged, and the merchant can't open it.
        assertTrue(call("RemoteMessageBackendService", "saveMessage", Map.of("title", "t-draft")).asBoolean());
        long id = newest(0);
        assertEquals(before, unread(merchant));
        assertTrue(call("RemoteMessageService", "findMessageById", id, merchant).isNull());

        // Publishing with an existing id publishes the draft with its new title.
        assertTrue(call("RemoteMessageBackendService", "saveAndPublishMessage", Map.of("id", id, "title", "t-edit")).asBoolean());
        assertEquals("t-edit", call("RemoteMessageService", "findMessageById", id, merchant).get("title").asText());

        // The first delete succeeds and a second reports false; after that the back office finds
        // nothing and a save on that id is refused.
        assertTrue(call("RemoteMessageBackendService", "deleteMessage", id).asBoolean());
        assertFalse(call("RemoteMessageBackendService", "deleteMessage", id).asBoolean());
        assertTrue(call("RemoteMessageBackendService", "findMessageById", id).isNull());
        assertFalse(call("RemoteMessageBackendService", "saveMessage", Map.of("id", id, "title", "again")).asBoolean());
        assertTrue(call("RemoteMessageService", "findMessageById", id, merchant).isNull());
    }
}
