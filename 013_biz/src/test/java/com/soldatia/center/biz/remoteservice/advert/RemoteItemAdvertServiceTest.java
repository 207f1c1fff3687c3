/*
 * Checks item advert configs and plan binding. An item may hold one advert config, which is
 * inserted, found, updated, toggled and deleted through the advert service. Plans are written
 * straight through the mapper and bound to an item through the plan service. A plan binds only
 * when it belongs to the item's advert and no other item has bound it yet.
 */
package com.soldatia.center.biz.remoteservice.advert;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import com.soldatia.center.common.daoh.qiho.advert.BaiqiTuiaPlanMapper;
import com.soldatia.center.common.entityd.qiho.advert.BaiqiTuiaPlanEntity;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class RemoteItemAdvertServiceTest extends BizTestBase {

    @Autowired
    private BaiqiTuiaPlanMapper baiqiTuiaPlanMapper;

    /**
     * Inserts an enabled config and returns its new id from result; if the insert fails, the test
     * stops with the response as the message.
     */
    private long advertOf(long itemId, long advertId) {
        JsonNode r = call("RemoteItemAdvertService", "insertItemAdvert", Map.of("itemId", itemId, "advertId", advertId,
                "advertStatus", true, "opeartor", "op"));
        assertTrue(r.get("success").asBoolean(), r.toString());
        return r.get("result").asLong();
    }

    /**
     * Writes one plan row for the advert, passing batchInsert a one-element list.
     */
    private void plan(long planId, long advertId) {
        BaiqiTuiaPlanEntity plan = new BaiqiTuiaPlanEntity();
        plan.setPlanId(planId);
        plan.setPlanName("plan-" + planId);
        plan.setAdvertId(advertId);
        baiqiTuiaPlanMapper.batchInsert(List.of(plan));
    }

    @Test
    void configuresOneAdvertPerItem() {
        long itemId = System.nanoTime();
        long id = advertOf(itemId, 7);
        assertEquals(id, call("RemoteItemAdvertService", "findByItemConfig", itemId).get("id").asLong());
        // A second config for the same item is refused.
        assertFalse(call("RemoteItemAdvertService", "insertItemAdvert", Map.of("itemId", itemId, "advertId", 8)).get("success").asBoolean());
        long other = advertOf(itemId + 1, 8);
        // Moving another item's config onto an item that already has one is refused as well.
        assertFalse(call("RemoteItemAdvertService", "updateItemAdvert", Map.of("id", other, "itemId", itemId)).get("success").asBoolean());

        // Toggling changes advertStatus and the stored operator but leaves advertId at 7.
        assertTrue(call("RemoteItemAdvertService", "alterAdvertStatus", Map.of("id", id, "advertStatus", false, "opeartor", "op2"))
                .get("success").asBoolean());
        JsonNode found = call("RemoteItemAdvertService", "findById", id);
        assertFalse(found.get("advertStatus").asBoolean());
        assertEquals(7, found.get("advertId").asLong());
        assertEquals("op2", found.get("opeartor").asText());
        // The total includes at least the two configs written here, but rows from elsewhere may
        // also count, so only a lower bound is checked.
        assertTrue(call("RemoteItemAdvertService", "queryPage", Map.of("offset", 0, "max", 100)).get("total").asInt() >= 2);

        assertTrue(call("RemoteItemAdvertService", "deleteById", id).get("success").asBoolean());
        assertTrue(call("RemoteItemAdvertService", "findByItemConfig", itemId).isNull());
        // After the delete, deleting or toggling the same id fails.
        assertFalse(call("RemoteItemAdvertService", "deleteById", id).get("success").asBoolean());
        assertFalse(call("RemoteItemAdvertService", "alterAdvertStatus", Map.of("id", id, "advertStatus", true)).get("success").asBoolean());
    }

    @Test
    void bindsThePlansOfTheItemsAdvert() {
        long itemId = System.nanoTime();
        long advertId = itemId + 5;
        long planId = itemId + 10;
        // Two plans, one under the item's advert and one under advertId + 1, plus two items that
        // share the same advert.
        plan(planId, advertId);
        plan(planId + 1, advertId + 1);
        advertOf(itemId, advertId);
        advertOf(itemId + 1, advertId);

        // Only the plan under the item's own advert is listed as unbound.
        JsonNode unbound = call("RemoteItemPlanService", "getUnbindPlan", itemId);
        assertEquals(1, unbound.size());
        assertEquals(planId, unbound.get(0).get("planId").asLong());
        // planId + 1 belongs to another advert, so binding it fails. planId binds once, and a
        // second item with the same advert cannot then take it.
        assertTrue(call("RemoteItemPlanService", "bingPlan", Map.of("itemId", itemId + 1, "planId", planId + 1)).has("error"));
        assertTrue(call("RemoteItemPlanService", "bingPlan", Map.of("itemId", itemId, "planId", planId)).asBoolean());
        assertTrue(call("RemoteItemPlanService", "bingPlan", Map.of("itemId", itemId + 1, "planId", planId)).has("error"));
        // Once bound, nothing is left unbound for the item, and its plan page lists the bound plan
        // by name.
        assertEquals(0, call("RemoteItemPlanService", "getUnbindPlan", itemId).size());

        JsonNode page = call("RemoteItemPlanService", "queryPage", Map.of("itemId", itemId));
        assertEquals(1, page.get("total").asInt());
        assertEquals("plan-" + planId, page.get("list").get(0).get("planName").asText());
    }
}
