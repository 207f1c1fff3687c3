/*
 * Exercises two log services: operate logs written and paged by account, and business logs
 * written, given a new status and paged by type. Account id and type are drawn from nanoTime so
 * each page holds only this test's rows. Failed writes and updates report false.
 */
package com.soldatia.center.biz.remoteservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;

class RemoteLogServicesTest extends BizTestBase {

    @Test
    void operateLogsAreWrittenAndPagedByAccount() {
        // A nanoTime account id keeps other logs out of the page, so the total is exactly 3.
        long account = System.nanoTime();
        for (String content : new String[] {"login", "change pwd", "logout"}) {
            assertTrue(call("RemoteBaiqiOperateLogService", "insertLog", Map.of("accountId", account, "content", content)).asBoolean());
        }
        // A log without an account id is refused.
        assertFalse(call("RemoteBaiqiOperateLogService", "insertLog", Map.of("content", "nobody")).asBoolean());
        // Offset 1 with max 1 gives the middle of the three logs, which is "change pwd" whichever
        // way the list is sorted.
        JsonNode page = call("RemoteBaiqiOperateLogService", "findLogPage", Map.of("accountId", account, "offset", 1, "max", 1));
        assertEquals(3, page.get("total").asInt());
        assertEquals("change pwd", page.get("list").get(0).get("content").asText());
    }

    @Test
    void bizLogsAreWrittenUpdatedAndPagedByType() {
        // Taking the remainder by 1_000_000_000 keeps the type within int range and makes it
        // unlikely to match other logs.
        int type = (int) (System.nanoTime() % 1_000_000_000);
        // insertBizLog returns the new log's id, which the status update uses.
        long id = call("RemoteBizlogBackendService", "insertBizLog", Map.of("bizType", type, "bizStatus", 0, "content", "release")).asLong();
        assertTrue(call("RemoteBizlogBackendService", "updateStatusById", id, 1).asBoolean());
        // Id -1 matches no log, so the update reports false.
        assertFalse(call("RemoteBizlogBackendService", "updateStatusById", -1, 1).asBoolean());
        JsonNode page = call("RemoteBizlogBackendService", "findPage", Map.of("bizType", type));
        assertEquals(1, page.get("total").asInt());
        assertEquals(1, page.get("list").get(0).get("bizStatus").asInt());
    }
}
