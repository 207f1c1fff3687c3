/*
 * Tests channels and their media plans through two remote services; insert() asserts success and
 * returns the new id from "result". The channel name comes from System.nanoTime() and also serves
 * as the plans' qihoCode, which keeps each run's rows apart. The test checks channel uniqueness,
 * plan uniqueness and paging, then renames and deletes a channel and checks that its plans follow.
 */
package com.soldatia.center.biz.remoteservice.campaign;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;

class RemoteChannelServiceTest extends BizTestBase {

    private final String name = "ch" + System.nanoTime();

    private long insert(String service, String method, Map<String, Object> dto) {
        JsonNode r = call(service, method, dto);
        assertTrue(r.get("success").asBoolean(), r.toString());
        return r.get("result").asLong();
    }

    /**
     * Reads the first page, up to ten media plans, for a channel.
     */
    private JsonNode plans(long channelId) {
        return call("RemoteMediaPlanService", "queryMediaPlanByPage", Map.of("channelId", channelId), 1, 10).get("result");
    }

    @Test
    void channelsCarryTheirMediaPlans() {
        long channelId = insert("RemoteChannelService", "insertChannel", Map.of("channelName", name, "creator", "op"));
        // A second channel with the same name is refused.
        assertFalse(call("RemoteChannelService", "insertChannel", Map.of("channelName", name, "creator", "op")).get("success").asBoolean());
        assertEquals(1, call("RemoteChannelService", "countByParam", Map.of("channelName", name)).get("result").asInt());

        Map<String, Object> plan = Map.of("mediaName", "m1", "creator", "op", "channelId", channelId, "channelName", name, "qihoCode", name);
        long planId = insert("RemoteMediaPlanService", "insertMediaPlan", plan);
        // A plan that reuses an existing qihoCode is refused even under a new media name; with a
        // different qihoCode it is accepted.
        assertFalse(call("RemoteMediaPlanService", "insertMediaPlan", Map.of("mediaName", "m2", "creator", "op",
                "channelId", channelId, "channelName", name, "qihoCode", name)).get("success").asBoolean());
        insert("RemoteMediaPlanService", "insertMediaPlan", Map.of("mediaName", "m2", "creator", "op",
                "channelId", channelId, "channelName", name, "qihoCode", name + "b"));
        // Renaming the first plan to the other plan's name in the same channel fails with a
        // duplicate-name message, while keeping its own name succeeds.
        assertTrue(call("RemoteMediaPlanService", "updateMediaPlanByParam", Map.of("id", planId, "mediaName", "m2",
                "channelId", channelId)).get("msg").asText().endsWith("媒体计划名称重复"));
        assertTrue(call("RemoteMediaPlanService", "updateMediaPlanByParam", Map.of("id", planId, "mediaName", "m1",
                "channelId", channelId, "creator", "op2")).get("success").asBoolean());
        // Page 2 with a page size of 1 holds the second of the two plans.
        assertEquals(1, call("RemoteMediaPlanService", "queryMediaPlanByPage", Map.of("channelId", channelId), 2, 1)
                .get("result").get("list").size());

        // Saving a channel under its own name is not treated as a duplicate.
        assertTrue(call("RemoteChannelService", "updateChannelByParam", Map.of("id", channelId, "channelName", name,
                "updator", "op2")).get("success").asBoolean());
        assertTrue(call("RemoteChannelService", "updateChannelByParam", Map.of("id", channelId, "channelName", name + "x",
                "updator", "op")).get("success").asBoolean());
        // After the rename, the plans report the new channel name.
        assertEquals(name + "x", plans(channelId).get("list").get(0).get("channelName").asText());

        assertTrue(call("RemoteChannelService", "deleteChannelById", channelId, "op").get("success").asBoolean());
        // Deleting the channel leaves no plans for it, so deleting the first plan afterwards
        // fails.
        assertEquals(0, plans(channelId).get("total").asInt());
        assertFalse(call("RemoteMediaPlanService", "deleteMediaPlanById", planId, "op").get("success").asBoolean());
        assertEquals(0, call("RemoteChannelService", "countByParam", Map.of("channelName", name)).get("result").asInt());
    }
}
