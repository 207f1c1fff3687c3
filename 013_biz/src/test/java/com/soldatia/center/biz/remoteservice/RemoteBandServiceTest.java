/*
 * Exercises the band service by saving two bands, hiding one, reordering them and deleting one,
 * re-reading the full band list after each change. The band helper scans the findAllBand result
 * for a name and returns null when none matches, so a fresh node is fetched for every state check.
 * The other tests check that saving needs both name and url and that an unknown id can't be saved.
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

class RemoteBandServiceTest extends BizTestBase {

    /**
     * Returns the first band in the list whose name equals the argument, or null when none does.
     */
    private JsonNode band(String name) {
        for (JsonNode band : call("RemoteBandService", "findAllBand").get("result")) {
            if (name.equals(band.get("name").asText())) {
                return band;
            }
        }
        return null;
    }

    @Test
    void savesTogglesSortsAndDeletesBands() {
        assertTrue(call("RemoteBandService", "saveBand", Map.of("name", "band-a", "url", "http://a")).get("success").asBoolean());
        assertTrue(call("RemoteBandService", "saveBand", Map.of("name", "band-b", "url", "http://b")).get("success").asBoolean());
        long a = band("band-a").get("id").asLong();
        long b = band("band-b").get("id").asLong();
        // A newly saved band starts out shown.
        assertTrue(band("band-a").get("showEnable").asBoolean());

        // The toggle returns the band's new state, false here, and the list reflects it.
        assertFalse(call("RemoteBandService", "changeBandShowEnable", a).get("result").asBoolean());
        assertFalse(band("band-a").get("showEnable").asBoolean());

        // Passing ids b then a returns 2, and b then has the lower payload, so payload follows the
        // position in the list given.
        assertEquals(2, call("RemoteBandService", "sortBand", List.of(b, a)).get("result").asInt());
        assertTrue(band("band-b").get("payload").asInt() < band("band-a").get("payload").asInt());

        // The delete reports one row and the band no longer appears in the list.
        assertEquals(1, call("RemoteBandService", "deleteBand", a).get("result").asInt());
        assertEquals(null, band("band-a"));
    }

    @Test
    void aNewBandNeedsANameAndAUrl() {
        // The failed save must also leave no row behind, as checked below.
        JsonNode noUrl = call("RemoteBandService", "saveBand", Map.of("name", "band-no-url"));
        assertFalse(noUrl.get("success").asBoolean());
        assertFalse(call("RemoteBandService", "saveBand", Map.of("url", "http://c")).get("success").asBoolean());
        assertEquals(null, band("band-no-url"));
    }

    @Test
    void anUnknownBandCannotBeChanged() {
        // An id is given, so this is an update; 999999 is assumed to match no band, so the save
        // fails.
        assertFalse(call("RemoteBandService", "saveBand", Map.of("id", 999999, "name", "x", "url", "http://x")).get("success").asBoolean());
    }
}
