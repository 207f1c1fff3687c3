/*
 * Checks user evaluations of an order. Three evaluations go into one order and one into a
 * neighbouring order id; count, latest entry, paging and the full list must each cover the first
 * order only.
 */
package com.soldatia.center.biz.remoteservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;

class RemoteUserEvaluateServiceTest extends BizTestBase {

    @Test
    void insertsCountsAndPagesEvaluationsOfAnOrder() {
        String orderId = "ev" + System.nanoTime();
        for (int score = 1; score <= 3; score++) {
            // Each insert returns 1, the number of rows inserted.
            assertEquals(1, call("RemoteUserEvaluateService", "insertUserEvaluate",
                    Map.of("orderId", orderId, "itemId", 7, "score", score, "content", "s" + score)).asInt());
        }
        // A decoy under orderId + "x" that no query for orderId may return, which shows that order
        // ids must match exactly.
        call("RemoteUserEvaluateService", "insertUserEvaluate", Map.of("orderId", orderId + "x", "itemId", 7, "score", 5));

        assertEquals(3, call("RemoteUserEvaluateService", "selectUserEvaluateCount", orderId).asInt());
        // The latest entry is the last one inserted, score 3.
        assertEquals(3, call("RemoteUserEvaluateService", "selectLatestUserEvaluate", orderId).get("score").asInt());
        assertTrue(call("RemoteUserEvaluateService", "selectLatestUserEvaluate", orderId + "none").isNull());

        // Offset 1 with max 1 skips the newest entry (score 3) and returns score 2, while total
        // stays at 3.
        JsonNode page = call("RemoteUserEvaluateService", "findPaing", Map.of("orderId", orderId, "offset", 1, "max", 1));
        assertEquals(3, page.get("total").asInt());
        assertEquals(1, page.get("list").size());
        assertEquals(2, page.get("list").get(0).get("score").asInt());

        JsonNode all = call("RemoteUserEvaluateService", "findEvaluateList", Map.of("orderId", orderId, "itemId", 7));
        assertEquals(3, all.size());
        // The full list is also newest first, so the first insert, "s1", comes last.
        assertEquals("s1", all.get(2).get("content").asText());
    }
}
