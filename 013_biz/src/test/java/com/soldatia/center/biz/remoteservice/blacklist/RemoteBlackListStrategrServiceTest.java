/*
 * Drives the blacklist strategy remote service through BizTestBase's call helper. Each request map
 * is built with strategy(), and succeeds() reads the returned "success" flag. Every strategy is
 * filed under a merchant id taken from System.nanoTime(), so listByMerchantId sees only the rows
 * that test wrote. One test takes a strategy through create, list, update, find and delete; the
 * other checks which creations and updates are refused.
 */
package com.soldatia.center.biz.remoteservice.blacklist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;

class RemoteBlackListStrategrServiceTest extends BizTestBase {

    /**
     * JUnit makes a new instance for each test method by default, so each test gets its own
     * merchant id.
     */
    private final long merchant = System.nanoTime();

    /**
     * A null id stands for a new strategy, and the operator is always "alice".
     */
    private Map<String, Object> strategy(Object id, Object merchantId, String addressKeyword, String mobile) {
        Map<String, Object> strategy = new HashMap<>();
        strategy.put("id", id);
        strategy.put("merchantId", merchantId);
        strategy.put("addressKeyword", addressKeyword);
        strategy.put("mobile", mobile);
        strategy.put("operator", "alice");
        return strategy;
    }

    private boolean succeeds(String method, Object arg) {
        return call("RemoteBlackListStrategrService", method, arg).get("success").asBoolean();
    }

    @Test
    void createsFindsUpdatesAndDeletes() {
        assertTrue(succeeds("createBlackListStrategy", strategy(null, merchant, " 幸福路 ", "13900000001")));
        JsonNode list = call("RemoteBlackListStrategrService", "listByMerchantId", merchant);
        assertEquals(1, list.size());
        assertEquals("幸福路", list.get(0).get("addressKeyword").asText());
        long id = list.get(0).get("id").asLong();

        // The update sends merchant + 1 and a null mobile, yet the reads below expect the stored
        // merchant id kept and the mobile read back as an empty string.
        assertTrue(succeeds("updateBlackListStrategy", strategy(id, merchant + 1, "人民路", null)));
        JsonNode found = call("RemoteBlackListStrategrService", "findById", id);
        assertEquals("人民路", found.get("addressKeyword").asText());
        assertEquals("", found.get("mobile").asText());
        assertEquals(merchant, found.get("merchantId").asLong());

        assertTrue(call("RemoteBlackListStrategrService", "deleteBlackListStrategy", id, "alice").get("success").asBoolean());
        assertTrue(call("RemoteBlackListStrategrService", "findById", id).isNull());
        // Deleting the same id again fails because the row is already gone.
        assertFalse(call("RemoteBlackListStrategrService", "deleteBlackListStrategy", id, "alice").get("success").asBoolean());
    }

    @Test
    void aStrategyNeedsAMerchantAPartAndNoTwin() {
        assertFalse(succeeds("createBlackListStrategy", strategy(null, null, "幸福路", null)));
        assertFalse(succeeds("createBlackListStrategy", strategy(null, merchant, " ", null)));
        assertTrue(succeeds("createBlackListStrategy", strategy(null, merchant, "幸福路", null)));
        // A null mobile and an empty one count as the same strategy, so this twin of the row above
        // is refused; a distinct mobile is accepted.
        assertFalse(succeeds("createBlackListStrategy", strategy(null, merchant, "幸福路", "")));
        assertTrue(succeeds("createBlackListStrategy", strategy(null, merchant, "幸福路", "13900000002")));
        long second = call("RemoteBlackListStrategrService", "listByMerchantId", merchant).get(1).get("id").asLong();
        // Changing the second row to match the first would make a twin, so it is refused; an
        // unknown id is refused too, and the count stays at 2.
        assertFalse(succeeds("updateBlackListStrategy", strategy(second, merchant, "幸福路", null)));
        assertFalse(succeeds("updateBlackListStrategy", strategy(Long.MAX_VALUE, merchant, "人民路", null)));
        assertEquals(2, call("RemoteBlackListStrategrService", "listByMerchantId", merchant).size());
    }
}
