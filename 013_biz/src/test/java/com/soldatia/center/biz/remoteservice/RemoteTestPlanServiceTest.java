/*
 * Checks test plans. Metadata entries of an item are grouped into plan details, each with a flow
 * percentage; a plan is then saved, published or given a status, and asked which strategy a given
 * user is served. A new plan is TO_PUBLISH and serves nothing until it is published or set to
 * NORMAL, and PAUSE stops it again. Shares that sum above 100, unknown statuses or ids, and
 * metadata of another item are all refused.
 */
package com.soldatia.center.biz.remoteservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;

class RemoteTestPlanServiceTest extends BizTestBase {

    /**
     * Saves one entry with skinType 2 and returns the id of the last entry listed for the item and
     * type. The split test saves two DETAIL entries, and each call takes the last one listed as
     * the entry just saved.
     */
    private long metadata(long itemId, String type, String value) {
        call("RemoteTestMetadataService", "saveTestMetadata", Map.of("itemId", itemId, "metadataType", type,
                "metadataValue", value, "skinType", 2));
        JsonNode list = call("RemoteTestMetadataService", "selectListByItemIdAndType", itemId, type);
        return list.get(list.size() - 1).get("id").asLong();
    }

    /**
     * Saves a plan named "plan" with the given details and returns the first row of the item's
     * plan page; the unique item id makes that row the plan just saved.
     */
    private JsonNode plan(long itemId, List<Map<String, Object>> details) {
        call("RemoteTestPlanService", "saveTestPlan", Map.of("itemId", itemId, "planName", "plan", "planDetails", details));
        return call("RemoteTestPlanService", "queryTestPlanListByPage", Map.of("itemId", itemId)).get("list").get(0);
    }

    @Test
    void publishesAPlanAndServesItsStrategy() {
        long itemId = System.nanoTime();
        long price = metadata(itemId, "PRICE", "[{\"skuId\":1,\"price\":\"990\"}]");
        long skin = metadata(itemId, "SKIN", "77");
        // A single detail at 100 percent, so once the plan is live every user falls into it.
        JsonNode plan = plan(itemId, List.of(Map.of("param", Map.of("PRICE", price, "SKIN", skin), "flowPercent", 100)));
        long id = plan.get("id").asLong();
        assertEquals("TO_PUBLISH", plan.get("planStatus").asText());
        // No strategy is served before the plan is published.
        assertTrue(call("RemoteTestPlanService", "queryTestStrategyByItemIdAndUser", itemId, "user-1").isNull());

        assertTrue(call("RemoteTestPlanService", "publishTestPlan", id).asBoolean());
        JsonNode strategy = call("RemoteTestPlanService", "queryTestStrategyByItemIdAndUser", itemId, "user-1");
        // A strategy code is the plan code plus "_" and the detail's index, so the only detail
        // gives "_0".
        assertEquals(plan.get("planCode").asText() + "_0", strategy.get("planCode").asText());
        // The SKIN value "77" comes back as skinId 77, and the skinType 2 given when the metadata
        // was saved is carried into the strategy.
        assertEquals(77, strategy.get("skinId").asLong());
        assertEquals(2, strategy.get("skinType").asInt());
        String code = strategy.get("planCode").asText();
        assertEquals("[{\"skuId\":1,\"price\":\"990\"}]",
                call("RemoteTestPlanService", "queryStrategyDetailByPlanCode", code).get("priceInfo").asText());

        // Pausing stores the operator as updator, and afterwards both strategy lookups return
        // null.
        assertTrue(call("RemoteTestPlanService", "updatePlanStatus", id, "PAUSE", "op-a").asBoolean());
        assertTrue(call("RemoteTestPlanService", "queryTestStrategyByItemIdAndUser", itemId, "user-1").isNull());
        assertTrue(call("RemoteTestPlanService", "queryStrategyDetailByPlanCode", code).isNull());
        assertEquals("op-a", call("RemoteTestPlanService", "queryTestPlanById", id).get("updator").asText());

        assertTrue(call("RemoteTestPlanService", "deleteTestPlan", id, "op-b").asBoolean());
        assertTrue(call("RemoteTestPlanService", "queryTestPlanById", id).isNull());
    }

    @Test
    void splitsUsersByTheStrategiesShares() {
        long itemId = System.nanoTime();
        long a = metadata(itemId, "DETAIL", "a");
        long b = metadata(itemId, "DETAIL", "b");
        // Two details at 30 percent each leave 40 percent of users with no strategy.
        long id = plan(itemId, List.of(Map.of("param", Map.of("DETAIL", a), "flowPercent", 30),
                Map.of("param", Map.of("DETAIL", b), "flowPercent", 30))).get("id").asLong();
        assertTrue(call("RemoteTestPlanService", "updatePlanStatus", id, "NORMAL", "op").asBoolean());

        Map<String, Integer> counts = new HashMap<>();
        // Across 300 user ids all three outcomes must appear, and the 40 percent with no strategy
        // must outnumber each 30 percent share. The assertion message prints the counts.
        for (int i = 0; i < 300; i++) {
            JsonNode strategy = call("RemoteTestPlanService", "queryTestStrategyByItemIdAndUser", itemId, "u" + i);
            counts.merge(strategy.isNull() ? "none" : strategy.get("detailText").asText(), 1, Integer::sum);
        }
        assertEquals(3, counts.size());
        assertTrue(counts.get("none") > counts.get("a") && counts.get("none") > counts.get("b"), counts.toString());
    }

    @Test
    void plansNeedSharesUpToAHundredKnownStatusesIdsAndMetadataOfTheirItem() {
        long itemId = System.nanoTime();
        long other = metadata(itemId + 1, "DETAIL", "other");
        // Shares of 60 and 50 add up to 110, which is over 100, so the save is refused.
        assertTrue(call("RemoteTestPlanService", "saveTestPlan", Map.of("itemId", itemId, "planDetails", List.of(
                Map.of("flowPercent", 60), Map.of("flowPercent", 50)))).has("error"));
        // The plan itself saves, but its detail points at metadata of itemId + 1, so publishing it
        // fails.
        long id = plan(itemId, List.of(Map.of("param", Map.of("DETAIL", other), "flowPercent", 50))).get("id").asLong();
        assertTrue(call("RemoteTestPlanService", "publishTestPlan", id).has("error"));

        // ONLINE is not an accepted status, and id 999999 is assumed to be absent. Status change
        // and publish report an error for it, while delete answers false instead.
        assertTrue(call("RemoteTestPlanService", "updatePlanStatus", id, "ONLINE", "op").has("error"));
        assertTrue(call("RemoteTestPlanService", "updatePlanStatus", 999999, "PAUSE", "op").has("error"));
        assertTrue(call("RemoteTestPlanService", "publishTestPlan", 999999).has("error"));
        assertFalse(call("RemoteTestPlanService", "deleteTestPlan", 999999, "op").asBoolean());
    }
}
