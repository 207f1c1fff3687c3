/*
 * Checks the merchant blacklist. batchAddBlackList adds values of a known kind for one merchant
 * and returns how many entries were new. The page, count and delete calls see only that merchant's
 * entries.
 */
package com.soldatia.center.biz.remoteservice.blacklist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;

class RemoteBaiqiBlackListServiceTest extends BizTestBase {

    /**
     * nanoTime keeps this instance's merchant id apart from earlier runs; merchant + 1 serves as
     * the second merchant.
     */
    private final long merchant = System.nanoTime();

    private int count(long merchantId) {
        return call("RemoteBaiqiBlackListService", "queryBlackListPageCount", Map.of("merchantId", merchantId)).asInt();
    }

    @Test
    void batchAddsPagesCountsAndDeletes() {
        // Four entries: a value, the same value padded with spaces, a second value and a blank
        // one. Only two are added, so values are trimmed, repeats merged and blanks skipped. The
        // same batch a second time adds 0, and another merchant gets its own 2.
        List<Map<String, String>> batch = List.of(Map.of("bkValue", "13800000001"), Map.of("bkValue", " 13800000001 "),
                Map.of("bkValue", "13800000002"), Map.of("bkValue", " "));
        assertEquals(2, call("RemoteBaiqiBlackListService", "batchAddBlackList", "PHONENO", batch, merchant, "alice").asInt());
        assertEquals(0, call("RemoteBaiqiBlackListService", "batchAddBlackList", "PHONENO", batch, merchant, "alice").asInt());
        assertEquals(2, call("RemoteBaiqiBlackListService", "batchAddBlackList", "PHONENO", batch, merchant + 1, "bob").asInt());

        // With one entry per page, total is still 2. The first entry is 13800000002, the later
        // value, and it carries the stored kind and operator.
        JsonNode page = call("RemoteBaiqiBlackListService", "queryBlackListPage", Map.of("merchantId", merchant, "offset", 0, "max", 1));
        assertEquals(2, page.get("total").asInt());
        JsonNode entry = page.get("list").get(0);
        assertEquals("13800000002", entry.get("bkValue").asText());
        assertEquals("PHONENO", entry.get("bkType").asText());
        assertEquals("alice", entry.get("operator").asText());

        // Delete succeeds once and then fails for the same id. Only the first merchant loses an
        // entry.
        assertTrue(call("RemoteBaiqiBlackListService", "deleteBlackList", "alice", entry.get("id").asLong()).get("success").asBoolean());
        assertFalse(call("RemoteBaiqiBlackListService", "deleteBlackList", "alice", entry.get("id").asLong()).get("success").asBoolean());
        assertEquals(1, count(merchant));
        assertEquals(2, count(merchant + 1));
    }

    @Test
    void anUnknownKindAddsNothing() {
        // EMAIL is not an accepted kind, so nothing is added for the merchant.
        assertEquals(0, call("RemoteBaiqiBlackListService", "batchAddBlackList", "EMAIL", List.of(Map.of("bkValue", "a@b.c")), merchant, "bob").asInt());
        assertEquals(0, count(merchant));
    }
}
