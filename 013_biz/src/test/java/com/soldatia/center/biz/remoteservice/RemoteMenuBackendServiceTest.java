/*
 * Exercises the menu service: seeding the default menus, then saving, updating and deleting menus
 * by code and id. The menu helper scans a findByParam result for a code and returns null when none
 * matches. The second test builds a parent with one child and checks the refusals: a duplicate
 * code, an unknown parent, a missing code, an update onto a code already used, an unknown id, and
 * deleting a parent that still has a child. The deletes only succeed child first, then parent.
 */
package com.soldatia.center.biz.remoteservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;

class RemoteMenuBackendServiceTest extends BizTestBase {

    /**
     * Returns the first menu in the filtered list whose code matches, or null when none does.
     */
    private JsonNode menu(String code, Object params) {
        for (JsonNode menu : call("RemoteMenuBackendService", "findByParam", params)) {
            if (code.equals(menu.get("code").asText())) {
                return menu;
            }
        }
        return null;
    }

    @Test
    void initSavesUpdatesAndDeletesMenus() {
        // Running initMenu twice leaves the count of system-1 menus unchanged, so seeding doesn't
        // add duplicates.
        assertTrue(call("RemoteMenuBackendService", "initMenu").asBoolean());
        int count = call("RemoteMenuBackendService", "findByParam", Map.of("systemName", 1)).size();
        assertTrue(call("RemoteMenuBackendService", "initMenu").asBoolean());
        assertEquals(count, call("RemoteMenuBackendService", "findByParam", Map.of("systemName", 1)).size());
        // The seeded PersonCenter menu is found with no filter, and ModifyPwd is one of its
        // children.
        long center = menu("PersonCenter", Map.of()).get("id").asLong();
        assertEquals(center, menu("ModifyPwd", Map.of("parentId", center)).get("parentId").asLong());

        String code = "Menu" + System.nanoTime();
        // saveMenu returns the new menu's id.
        long id = call("RemoteMenuBackendService", "saveMenu", Map.of("code", code, "name", "a", "parentId", center)).asLong();
        // The update reports one changed row, and the url is read back through the parent filter
        // below.
        assertEquals(1, call("RemoteMenuBackendService", "updateMenu", Map.of("id", id, "name", "b", "url", "/b")).asInt());
        assertEquals("/b", menu(code, Map.of("parentId", center)).get("url").asText());
        assertEquals(1, call("RemoteMenuBackendService", "deleteByCode", code).asInt());
        assertEquals(null, menu(code, Map.of()));
    }

    @Test
    void badMenuChangesAreRefused() {
        String code = "Menu" + System.nanoTime();
        long id = call("RemoteMenuBackendService", "saveMenu", Map.of("code", code, "name", "p")).asLong();
        // Giving the parent a child is what makes the deleteById refusal below happen.
        call("RemoteMenuBackendService", "saveMenu", Map.of("code", code + "c", "name", "c", "parentId", id));
        // Reusing a code gives an error containing the "already exists" text.
        assertTrue(call("RemoteMenuBackendService", "saveMenu", Map.of("code", code, "name", "again")).get("error").asText().contains("已存在"));
        // Parent -1 matches no menu, so the save is refused.
        assertTrue(call("RemoteMenuBackendService", "saveMenu", Map.of("code", code + "x", "name", "x", "parentId", -1)).has("error"));
        assertTrue(call("RemoteMenuBackendService", "saveMenu", Map.of("name", "no code")).has("error"));
        // Changing the parent's code to the child's existing code is refused.
        assertTrue(call("RemoteMenuBackendService", "updateMenu", Map.of("id", id, "code", code + "c")).has("error"));
        assertTrue(call("RemoteMenuBackendService", "updateMenu", Map.of("id", -1, "name", "x")).has("error"));
        // A menu that still has a child can't be deleted; the error names the child menus.
        assertTrue(call("RemoteMenuBackendService", "deleteById", id).get("error").asText().contains("子菜单"));
        assertTrue(call("RemoteMenuBackendService", "deleteByCode", code + "none").has("error"));
        // The child goes first; only then can the parent be deleted, and a second delete of the
        // same id errors.
        assertEquals(1, call("RemoteMenuBackendService", "deleteByCode", code + "c").asInt());
        assertEquals(1, call("RemoteMenuBackendService", "deleteById", id).asInt());
        assertTrue(call("RemoteMenuBackendService", "deleteById", id).has("error"));
    }
}
