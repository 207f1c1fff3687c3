/*
 * Exercises the item-merchant link service: creating links, rejecting a duplicate and a link
 * without a merchant, and deleting links singly and in batches. The counts returned by the deletes
 * depend on the order of the calls, since each delete removes what an earlier one left. An error
 * comes back as an object with an error text instead of a count.
 */
package com.soldatia.center.biz.remoteservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;

class RemoteItemMerchantServiceTest extends BizTestBase {

    @Test
    void linksItemsToMerchantsAndDeletesTheLinks() {
        assertEquals(1, call("RemoteItemMerchantService", "insert", Map.of("itemId", 6100, "merchantId", 61)).asInt());
        assertEquals(1, call("RemoteItemMerchantService", "insert", Map.of("itemId", 6101, "merchantId", 61)).asInt());
        // Linking the same pair a second time gives an error carrying the duplicate-link message.
        assertTrue(call("RemoteItemMerchantService", "insert", Map.of("itemId", 6100, "merchantId", 61))
                .get("error").asText().contains("商品已关联该商家"));
        // A link without a merchant id gives an error.
        assertTrue(call("RemoteItemMerchantService", "insert", Map.of("itemId", 6102)).has("error"));

        // The first delete removes one link and the second finds nothing; the extra argument 9 is
        // the same in every delete call.
        assertEquals(1, call("RemoteItemMerchantService", "deleteByItemId", 6100, 9).asInt());
        assertEquals(0, call("RemoteItemMerchantService", "deleteByItemId", 6100, 9).asInt());
        // 6100 is already gone, so only 6101's link is removed and the count is 1.
        assertEquals(1, call("RemoteItemMerchantService", "deleteBatch", List.of(6100, 6101), 9).asInt());
    }

    @Test
    void anEmptyBatchFailsOneWayOrTheOther() {
        // An empty list gives null from deleteBatchByItemId but an error mentioning BizException
        // from deleteBatch.
        assertTrue(call("RemoteItemMerchantService", "deleteBatchByItemId", List.of(), 9).isNull());
        assertTrue(call("RemoteItemMerchantService", "deleteBatch", List.of(), 9).get("error").asText().contains("BizException"));
    }
}
