/*
 * Exercises the export template backend service: creating and renaming templates, adding fields by
 * field code, editing and deleting fields, and deleting a template together with its fields. Save
 * answers only with a boolean, so templates are found again by name through the paged query. The
 * second test checks refusals, which come back as a node carrying an error rather than as a false
 * result.
 */
package com.soldatia.center.biz.remoteservice.orderexport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;

class RemoteOrderExportTemplateBackendServiceTest extends BizTestBase {

    private static final String SERVICE = "RemoteOrderExportTemplateBackendService";

    private long template(String name) {
        // A null id means create. The id is then read from the first match of a name query, which
        // relies on the nanoTime suffix to keep names apart.
        assertTrue(call(SERVICE, "save", null, name).asBoolean());
        return call(SERVICE, "find4Page", Map.of("tempName", name)).get("list").get(0).get("id").asLong();
    }

    @Test
    void keepsTemplatesAndTheirFields() {
        String name = "tpl-" + System.nanoTime();
        long id = template(name);
        // Passing an existing id renames that template instead of creating a new one.
        assertTrue(call(SERVICE, "save", id, name + "-x").asBoolean());
        assertEquals(1, call(SERVICE, "find4Page", Map.of("tempName", name + "-x")).get("total").asInt());
        assertTrue(call(SERVICE, "findTemp4Select").findValuesAsText("tempName").contains(name + "-x"));
        assertTrue(call(SERVICE, "findField4Select").findValuesAsText("fieldCode").contains("mobile"));

        // No field name is given here, and the assertion on the first field shows the stored name
        // filled in from the field code.
        assertTrue(call(SERVICE, "saveTempField", Map.of("tempId", id, "fieldCode", "mobile")).asBoolean());
        assertTrue(call(SERVICE, "saveTempField", Map.of("tempId", id, "fieldCode", "orderId", "fieldName", "单号")).asBoolean());
        JsonNode fields = call(SERVICE, "findTempFields", id);
        assertEquals("手机号", fields.get(0).get("fieldName").asText());
        long fieldId = fields.get(1).get("id").asLong();
        // Saving with a field id switches that field to another code. The assertion below shows
        // that its name follows the new code and replaces the explicit name given earlier.
        assertTrue(call(SERVICE, "saveTempField", Map.of("id", fieldId, "fieldCode", "postId")).asBoolean());
        assertEquals("物流单号", call(SERVICE, "findTempField", fieldId).get("fieldName").asText());
        assertTrue(call(SERVICE, "deleteTempField", fieldId).asBoolean());
        assertEquals(1, call(SERVICE, "findTempFields", id).size());

        assertTrue(call(SERVICE, "deleteById", id).asBoolean());
        // Deleting the template also removes its fields.
        assertEquals(0, call(SERVICE, "findTempFields", id).size());
        assertFalse(call(SERVICE, "findTemp4Select").findValuesAsText("id").contains(String.valueOf(id)));
    }

    @Test
    void refusesUnknownRepeatedOrHomelessFieldsAndBlankNames() {
        long id = template("tpl-" + System.nanoTime());
        call(SERVICE, "saveTempField", Map.of("tempId", id, "fieldCode", "mobile"));
        // A repeated code, an unknown code and a template id of -1 each yield an error, and the
        // count of 1 below shows that none of them was stored.
        assertTrue(call(SERVICE, "saveTempField", Map.of("tempId", id, "fieldCode", "mobile")).has("error"));
        assertTrue(call(SERVICE, "saveTempField", Map.of("tempId", id, "fieldCode", "password")).has("error"));
        assertTrue(call(SERVICE, "saveTempField", Map.of("tempId", -1, "fieldCode", "city")).has("error"));
        assertEquals(1, call(SERVICE, "findTempFields", id).size());
        // A blank name is refused with an error.
        assertTrue(call(SERVICE, "save", null, " ").has("error"));
        // Renaming a template that does not exist answers false instead of an error.
        assertFalse(call(SERVICE, "save", -1, "none").asBoolean());
    }
}
