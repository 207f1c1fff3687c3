/*
 * Takes one strategy through its whole lifecycle in the remote strategy service and checks the
 * fields that insert and update require. The lifecycle test inserts a strategy for one merchant
 * and keeps the returned id. It then pages by id and by name, counts by name, sets the status to
 * 0, detaches the merchant and deletes the strategy, checking the outcome after each step. Most
 * answers wrap their outcome in a success flag and a result field.
 */
package com.soldatia.center.biz.remoteservice.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class RemoteOrderStrategyServiceTest extends BizTestBase {

    @Test
    void insertsQueriesUpdatesAndDeletesStrategies() {
        String name = "strategy-" + Orders.newId();
        long merchant = uniqueNumber();
        JsonNode inserted = call("RemoteOrderStrategyService", "insertStrategy", Map.of("strategyName", name, "creator", "tester",
                "handlerName", "stamp", "strategyType", "SHOT_ORDER", "useType", 1,
                "merchants", List.of(Map.of("id", merchant, "name", "m1"))));
        // The insert answers with the new strategy id, which every later query, update and delete
        // uses.
        long id = inserted.get("result").asLong();

        JsonNode page = call("RemoteOrderStrategyService", "queryStrategyByPage", Map.of("id", id), 1, 10).get("result");
        assertEquals(1, page.get("total").asInt());
        JsonNode strategy = page.get("list").get(0);
        // No status was given on insert, yet the stored strategy is expected to come back with
        // status 1.
        assertEquals(1, strategy.get("status").asInt());
        assertEquals(merchant, strategy.get("merchants").get(0).get("id").asLong());

        assertEquals(1, call("RemoteOrderStrategyService", "countByParam", Map.of("strategyName", name)).get("result").asInt());
        // The update sends status 0 with the unchanged name, and the paged query by name then
        // shows the new status.
        assertTrue(call("RemoteOrderStrategyService", "updateStrategyByParam", Map.of("id", id, "strategyName", name, "status", 0))
                .get("result").asBoolean());
        JsonNode byName = call("RemoteOrderStrategyService", "queryStrategyByPage", Map.of("strategyName", name), 1, 10).get("result");
        assertEquals(0, byName.get("list").get(0).get("status").asInt());

        // Detaching the merchant succeeds once. The second call finds no link and returns false.
        // This method answers with a bare boolean, not a result wrapper.
        assertTrue(call("RemoteOrderStrategyService", "delMerchantStrategy", merchant, id).asBoolean());
        assertFalse(call("RemoteOrderStrategyService", "delMerchantStrategy", merchant, id).asBoolean());

        assertTrue(call("RemoteOrderStrategyService", "deleteStrategyById", id, "tester").get("result").asBoolean());
        // After deletion the list for that id is a JSON null rather than an empty array.
        assertTrue(call("RemoteOrderStrategyService", "queryStrategyByPage", Map.of("id", id), 1, 10).get("result").get("list").isNull());
        // A second delete of the same id is refused through the success flag.
        assertFalse(call("RemoteOrderStrategyService", "deleteStrategyById", id, "tester").get("success").asBoolean());
    }

    @Test
    void aStrategyNeedsANameACreatorAndAHandler() {
        // The first insert lacks a creator and the second lacks a handler, and both are refused.
        assertFalse(call("RemoteOrderStrategyService", "insertStrategy", Map.of("strategyName", "x", "handlerName", "stamp"))
                .get("success").asBoolean());
        assertFalse(call("RemoteOrderStrategyService", "insertStrategy", Map.of("strategyName", "x", "creator", "t"))
                .get("success").asBoolean());
        // An update of an id not expected to exist is refused.
        assertFalse(call("RemoteOrderStrategyService", "updateStrategyByParam", Map.of("id", 987654321L, "strategyName", "x"))
                .get("success").asBoolean());
    }
}
