/*
 * Exercises the component service: creating two components, updating one by name only, then
 * reading it back by id, by type and in a batch with the other. The update check confirms that
 * fields left out of an update keep their stored values. The second test checks that creation
 * needs both a name and a type and that an update needs an id that exists.
 */
package com.soldatia.center.biz.remoteservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;

class RemoteComponentServiceTest extends BizTestBase {

    @Test
    void createsUpdatesAndListsComponents() {
        // content is passed as a JSON string and is expected back unchanged.
        JsonNode created = call("RemoteComponentService", "createComponent",
                Map.of("componentName", "marquee", "componentType", "COLLECTION_MARQUEE", "content", "{\"speed\":1}"));
        assertTrue(created.get("success").asBoolean());
        // A successful create puts the new id in result.
        long id = created.get("result").asLong();
        long other = call("RemoteComponentService", "createComponent",
                Map.of("componentName", "form", "componentType", "ORDER_FORM")).get("result").asLong();

        // Only componentName is sent; the checks below confirm type and content are unchanged.
        assertTrue(call("RemoteComponentService", "updateComponent", Map.of("id", id, "componentName", "marquee2")).get("success").asBoolean());
        JsonNode found = call("RemoteComponentService", "findById", id);
        assertEquals("marquee2", found.get("componentName").asText());
        assertEquals("COLLECTION_MARQUEE", found.get("componentType").asText());
        assertEquals("{\"speed\":1}", found.get("content").asText());

        // Each listed entry must have the requested type, and listed turns true once the created
        // id shows up and stays true through the |=.
        boolean listed = false;
        for (JsonNode c : call("RemoteComponentService", "listByType", "COLLECTION_MARQUEE")) {
            assertEquals("COLLECTION_MARQUEE", c.get("componentType").asText());
            listed |= c.get("id").asLong() == id;
        }
        assertTrue(listed);
        // Both ids resolve, so the batch holds two components.
        assertEquals(2, call("RemoteComponentService", "listBatchByIds", List.of(id, other)).size());
    }

    @Test
    void aComponentNeedsANameATypeAndForUpdateAKnownId() {
        // A create without a type and, below, one without a name both fail.
        assertFalse(call("RemoteComponentService", "createComponent", Map.of("componentName", "x")).get("success").asBoolean());
        assertFalse(call("RemoteComponentService", "createComponent", Map.of("componentType", "BANNER")).get("success").asBoolean());
        // An update without an id fails, and so does one with an id assumed to match nothing.
        assertFalse(call("RemoteComponentService", "updateComponent", Map.of("componentName", "x")).get("success").asBoolean());
        assertFalse(call("RemoteComponentService", "updateComponent", Map.of("id", 99999999, "componentName", "x")).get("success").asBoolean());
    }
}
