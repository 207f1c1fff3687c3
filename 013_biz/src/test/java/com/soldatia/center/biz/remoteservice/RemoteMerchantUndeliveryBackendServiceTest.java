/*
 * Exercises the service for areas a merchant won't deliver to: inserting areas in a batch, paging
 * and searching them, and deleting them by id. Rows from merchants 62 and 63 share one area
 * number, so filters by merchant and by area number give different counts. The result is also read
 * straight from the merchant service, which lists a merchant's area numbers.
 */
package com.soldatia.center.biz.remoteservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import com.soldatia.center.biz.service.merchant.MerchantUndeliveryService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class RemoteMerchantUndeliveryBackendServiceTest extends BizTestBase {

    @Autowired
    private MerchantUndeliveryService merchantUndeliveryService;

    @Test
    void pagesFindsAddsAndDeletesUndeliverableAreas() {
        // Three rows for two merchants; the second leaves out areaName.
        assertTrue(call("RemoteMerchantUndeliveryBackendService", "batchInsert", List.of(
                Map.of("merchantId", 62, "areaNum", "110000", "areaName", "北京"),
                Map.of("merchantId", 62, "areaNum", "120000"),
                Map.of("merchantId", 63, "areaNum", "110000"))).asBoolean());
        // A batch whose row has no merchant id is refused.
        assertFalse(call("RemoteMerchantUndeliveryBackendService", "batchInsert", List.of(Map.of("areaNum", "130000"))).asBoolean());

        // Merchant 62 has two rows, and offset 1 with max 1 gives 120000, its second insert.
        JsonNode page = call("RemoteMerchantUndeliveryBackendService", "find4Page", Map.of("merchantId", 62, "offset", 1, "max", 1));
        assertEquals(2, page.get("total").asInt());
        assertEquals("120000", page.get("list").get(0).get("areaNum").asText());
        // A merchant with no rows gets a null total and a null list, not 0 and an empty list.
        JsonNode empty = call("RemoteMerchantUndeliveryBackendService", "find4Page", Map.of("merchantId", 64));
        assertTrue(empty.get("total").isNull() && empty.get("list").isNull());
        // The merchant service returns just the area numbers, here merchant 63's single one.
        assertEquals(List.of("110000"), merchantUndeliveryService.findUndelivery(63L));

        JsonNode found = call("RemoteMerchantUndeliveryBackendService", "findByParams", Map.of("merchantId", 62));
        // Both of merchant 62's ids are deleted; merchant 63's 110000 row remains, so searching
        // that number still finds one row.
        assertTrue(call("RemoteMerchantUndeliveryBackendService", "deleteByIds",
                List.of(found.get(0).get("id").asLong(), found.get(1).get("id").asLong())).asBoolean());
        assertEquals(0, call("RemoteMerchantUndeliveryBackendService", "findByParams", Map.of("merchantId", 62)).size());
        assertEquals(1, call("RemoteMerchantUndeliveryBackendService", "findByParams", Map.of("areaNum", "110000")).size());
    }
}
