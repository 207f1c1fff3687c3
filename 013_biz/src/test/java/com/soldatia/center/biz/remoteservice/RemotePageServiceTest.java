/*
 * Exercises the page services: saving pages, reading back their md5 and url, finding the lowest id
 * of a type, and paging by name key and type. The key and the type come from nanoTime so only this
 * test's three pages of that type match, with one more page saved under the next type. The second
 * test checks that unknown ids give null or, for an update, an error.
 */
package com.soldatia.center.biz.remoteservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;

class RemotePageServiceTest extends BizTestBase {

    /**
     * savePage returns the new page's id; url and md5 are derived from the name so each can be
     * checked.
     */
    private long save(String name, int type) {
        return call("RemotePageBackendService", "savePage",
                Map.of("pageName", name, "pageType", type, "url", "http://p/" + name, "md5", "md5-" + name)).asLong();
    }

    @Test
    void savesFindsAndPagesPages() {
        String key = "pg" + System.nanoTime();
        // Adding 1000 keeps the type clear of small type values, and the nanoTime part makes
        // clashes with other pages unlikely.
        int type = (int) (System.nanoTime() % 100000) + 1000;
        long a = save(key + "-a", type);
        long b = save(key + "-b", type);
        long c = save(key + "-c", type);
        // This page has type + 1, so it falls outside the total of 3 below.
        save(key + "-other", type + 1);

        assertEquals("md5-" + key + "-b", call("RemotePageBackendService", "findPageMd5", b).asText());
        assertEquals("http://p/" + key + "-a", call("RemotePageService", "findPageUrl", a).asText());
        // findMinPid gives the lowest id of the type, which is a, the first saved.
        assertEquals(a, call("RemotePageBackendService", "findMinPid", type).asLong());

        // page 2 of size 2, newest first: only the oldest page is left
        JsonNode page = call("RemotePageBackendService", "find4Paging", key, type, 2, 2);
        assertEquals(3, page.get("total").asInt());
        assertEquals(1, page.get("list").size());
        assertEquals(a, page.get("list").get(0).get("id").asLong());
        // Page 1 of size 2 begins with c, the newest.
        assertEquals(c, call("RemotePageBackendService", "find4Paging", key, type, 1, 2).get("list").get(0).get("id").asLong());

        // Saving with an existing id renames the page.
        call("RemotePageBackendService", "savePage", Map.of("id", c, "pageName", key + "-c2", "pageType", type));
        assertEquals(key + "-c2", call("RemotePageBackendService", "findById", c).get("pageName").asText());
    }

    @Test
    void unknownPagesAndIdsGiveNothing() {
        assertTrue(call("RemotePageService", "findPageUrl", 0).isNull());
        assertTrue(call("RemotePageBackendService", "findById", 99999999).isNull());
        assertTrue(call("RemotePageBackendService", "findMinPid", -7).isNull());
        // Saving with an id that matches no page gives an error.
        assertTrue(call("RemotePageBackendService", "savePage", Map.of("id", 99999999, "pageName", "x")).has("error"));
    }
}
