/*
 * Tests RemoteAddressService on one user's addresses: creating, updating and deleting them, and
 * switching which one is default. findByDefaultOrNew must answer the default address, or else the
 * newest. A second test checks that calls carrying another user's id change nothing and find
 * nothing. Users are nanoTime values, so each test works on addresses of its own.
 */
package com.soldatia.center.biz.remoteservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;

class RemoteAddressServiceTest extends BizTestBase {

    /**
     * Creates the address, then finds its id by listing the user's addresses and matching the
     * address text. It answers -1 when nothing matches, so address texts must differ within one
     * user.
     */
    private long create(long userId, String address, boolean isDefault) {
        assertTrue(call("RemoteAddressService", "createAddress",
                Map.of("userId", userId, "name", "n", "address", address, "isDefault", isDefault)).asBoolean());
        for (JsonNode a : call("RemoteAddressService", "findByUserId", userId)) {
            if (address.equals(a.get("address").asText())) {
                return a.get("id").asLong();
            }
        }
        return -1;
    }

    @Test
    void theDefaultAddressSwitches() {
        long user = System.nanoTime();
        long first = create(user, "first", false);
        long second = create(user, "second", false);
        // first answers even though it was created with isDefault false: as the second test also
        // shows, a user's first address comes back as default.
        assertEquals(first, call("RemoteAddressService", "findByDefaultOrNew", user).get("id").asLong());
        // Creating third with isDefault true moves the default off first.
        long third = create(user, "third", true);
        assertEquals(third, call("RemoteAddressService", "findByDefaultOrNew", user).get("id").asLong());
        assertFalse(call("RemoteAddressService", "findById", first).get("isDefault").asBoolean());

        // After alterDefault, the list starts with second, and exactly one entry in it is default.
        assertTrue(call("RemoteAddressService", "alterDefault", Map.of("id", second, "userId", user)).asBoolean());
        JsonNode list = call("RemoteAddressService", "findByUserId", user);
        assertEquals(second, list.get(0).get("id").asLong());
        assertEquals(1, list.findValues("isDefault").stream().filter(JsonNode::asBoolean).count());

        // Updating first with isDefault true makes it the default again, as the next two asserts
        // check.
        assertTrue(call("RemoteAddressService", "updateAddress", Map.of("id", first, "userId", user, "city", "c", "isDefault", true)).asBoolean());
        assertEquals("c", call("RemoteAddressService", "findByIdAndUserId", Map.of("id", first, "userId", user)).get("city").asText());
        assertEquals(first, call("RemoteAddressService", "findByDefaultOrNew", user).get("id").asLong());
        // without a default the newest one answers
        assertTrue(call("RemoteAddressService", "deleteAddress", Map.of("id", first, "userId", user)).asBoolean());
        // With first deleted, third answers rather than second: second lost the default to first
        // and is older than third.
        assertEquals(third, call("RemoteAddressService", "findByDefaultOrNew", user).get("id").asLong());
    }

    @Test
    void anotherUsersAddressIsNotTouched() {
        long user = System.nanoTime();
        long id = create(user, "mine", false);
        // Same id but userId plus 1, so every call below must fail or find nothing.
        Map<String, Object> foreign = Map.of("id", id, "userId", user + 1, "city", "x");
        assertTrue(call("RemoteAddressService", "findByIdAndUserId", foreign).isNull());
        assertFalse(call("RemoteAddressService", "alterDefault", foreign).asBoolean());
        assertFalse(call("RemoteAddressService", "updateAddress", foreign).asBoolean());
        assertFalse(call("RemoteAddressService", "deleteAddress", foreign).asBoolean());
        // A delete without any userId is refused as well.
        assertFalse(call("RemoteAddressService", "deleteAddress", Map.of("id", id)).asBoolean());
        // createAddress without a userId answers false.
        assertFalse(call("RemoteAddressService", "createAddress", Map.of("address", "no user")).asBoolean());
        assertTrue(call("RemoteAddressService", "findByDefaultOrNew", user + 1).isNull());
        // The address was created with isDefault false yet is default as its user's only one, and
        // none of the foreign calls changed that.
        assertTrue(call("RemoteAddressService", "findById", id).get("isDefault").asBoolean());
    }
}
