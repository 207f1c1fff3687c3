/*
 * Exercises the express blacklist remote service, reading each answer from its "result" field
 * through express(). Every address value starts with a prefix from System.nanoTime(), so the page
 * and count queries match only this test's entries.
 */
package com.soldatia.center.biz.remoteservice.blacklist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;

class RemoteExpressBlackListServiceTest extends BizTestBase {

    private final String code = "R" + System.nanoTime();

    private Map<String, Object> deal(Integer dataType, String company, String value) {
        Map<String, Object> deal = new HashMap<>();
        deal.put("dataType", dataType);
        deal.put("companyEnum", company);
        deal.put("bkValue", value);
        return deal;
    }

    private JsonNode express(String method, Object... args) {
        return call("RemoteExpressBlackListService", method, args).get("result");
    }

    @Test
    void batchDealsPagesFindsCountsAndDeletes() {
        // Five entries give a count of 3: the repeated YTO entry counts once, YTO_PAID is
        // distinct, "-2" is new, and the entry with a null dataType is not counted.
        assertEquals(3, express("batchAddExpressBlackList", "alice", List.of(deal(1, "YTO", code), deal(1, "YTO", code),
                deal(1, "YTO_PAID", code), deal(1, "YTO", code + "-2"), deal(null, "YTO", code + "-3"))).asInt());
        // With dataType 0 the count is 1, and findOneBlack for "-2" then returns null, so these
        // entries take "-2" out; "-3" was never stored.
        assertEquals(1, express("batchAddExpressBlackList", "alice", List.of(deal(0, "YTO", code + "-2"), deal(0, "YTO", code + "-3"))).asInt());
        assertTrue(express("findOneBlack", "YTO", code + "-2").isNull());

        // "ALL" spans both companies, so the page holds the YTO and YTO_PAID entries for the
        // prefix.
        JsonNode page = express("findExpressBlackPage", Map.of("expressCompany", "ALL", "addressCode", code));
        assertEquals(2, page.get("total").asInt());
        assertEquals(1, express("finaExpressBlackNum", Map.of("expressCompany", "YTO_PAID", "addressCode", code)).asInt());

        long id = express("findOneBlack", "YTO_PAID", code).asLong();
        assertTrue(express("deleteBlackList", id).asBoolean());
        // A second delete of the same id returns false.
        assertFalse(express("deleteBlackList", id).asBoolean());
        assertEquals(0, express("finaExpressBlackNum", Map.of("expressCompany", "YTO_PAID", "addressCode", code)).asInt());
    }

    @Test
    void aPageNeedsACompany() {
        // Without an expressCompany the reply carries an "error" field.
        assertTrue(call("RemoteExpressBlackListService", "findExpressBlackPage", Map.of("addressCode", code)).has("error"));
    }
}
