/*
 * Checks WeChat user records. insertUser stores a user under a mini open id and a union id; one
 * lookup returns the user id for an open id, and the other returns the user record for a union id.
 */
package com.soldatia.center.biz.remoteservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;

class RemoteWechatUserServiceTest extends BizTestBase {

    @Test
    void insertsAUserAndFindsItByOpenIdAndUnionId() {
        String openId = "open-" + UUID.randomUUID();
        String unionId = "union-" + UUID.randomUUID();
        assertTrue(call("RemoteWechatUserService", "insertUser",
                Map.of("miniOpenId", openId, "unionId", unionId, "nickName", "wx")).asBoolean());

        // findUserIdByMiniOpenId returns the bare id, while findUserIdByMiniUnionId returns an
        // object holding userId and miniOpenId.
        long userId = call("RemoteWechatUserService", "findUserIdByMiniOpenId", openId).asLong();
        JsonNode user = call("RemoteWechatUserService", "findUserIdByMiniUnionId", unionId);
        assertEquals(userId, user.get("userId").asLong());
        assertEquals(openId, user.get("miniOpenId").asText());
        // An unknown open id gives JSON null.
        assertTrue(call("RemoteWechatUserService", "findUserIdByMiniOpenId", "open-unknown").isNull());
    }

    @Test
    void eachUserGetsItsOwnIdAndAnOpenIdIsTakenOnce() {
        String openId = "open-" + UUID.randomUUID();
        call("RemoteWechatUserService", "insertUser", Map.of("miniOpenId", openId));
        call("RemoteWechatUserService", "insertUser", Map.of("miniOpenId", openId + "-2"));
        // Two different open ids get two different user ids.
        assertNotEquals(call("RemoteWechatUserService", "findUserIdByMiniOpenId", openId).asLong(),
                call("RemoteWechatUserService", "findUserIdByMiniOpenId", openId + "-2").asLong());

        // Inserting an open id that is already taken is reported as an error.
        assertTrue(call("RemoteWechatUserService", "insertUser", Map.of("miniOpenId", openId)).has("error"));
    }
}
