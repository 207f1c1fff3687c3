/*
 * Checks the test-metadata service. Entries are saved per item and type, read back by id and by
 * item and type, updated, paged and deleted, and PRICE entries are synced into the item's SKU rows
 * in tb_qiho_item_sku. Refused input is expected to come back as a JSON node with an error field,
 * and selectById for a missing record returns JSON null.
 */
package com.soldatia.center.biz.remoteservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class RemoteTestMetadataServiceTest extends BizTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Saves one entry whose key is the type in lower case (PRICE gives "price"), then returns the
     * id of the first entry listed for that item and type. Each test saves only one entry per
     * type, so the first one listed is the entry just saved.
     */
    private long save(long itemId, String type, String value) {
        call("RemoteTestMetadataService", "saveTestMetadata", Map.of("itemId", itemId, "metadataType", type,
                "metadataKey", type.toLowerCase(), "metadataValue", value));
        return call("RemoteTestMetadataService", "selectListByItemIdAndType", itemId, type).get(0).get("id").asLong();
    }

    @Test
    void storesMetadataAndFindsItByItemAndType() {
        long itemId = System.nanoTime();
        // A PRICE value is a JSON array of skuId/price objects; the string price "990" is the
        // figure that sync later writes into the SKU.
        long price = save(itemId, "PRICE", "[{\"skuId\":1,\"price\":\"990\"}]");
        long detail = save(itemId, "DETAIL", "detail-a");
        // Only the single DETAIL entry comes back, so the lookup filters by type as well as by
        // item.
        assertEquals(1, call("RemoteTestMetadataService", "selectListByItemIdAndType", itemId, "DETAIL").size());
        assertEquals("detail-a", call("RemoteTestMetadataService", "selectById", detail).get("metadataValue").asText());

        // Update returns the number of changed rows, which is 1 here.
        assertEquals(1, call("RemoteTestMetadataService", "updateTestMetadata", Map.of("id", detail, "itemId", itemId,
                "metadataType", "DETAIL", "metadataValue", "detail-b")).asInt());
        assertEquals("detail-b", call("RemoteTestMetadataService", "selectById", detail).get("metadataValue").asText());

        // With max 1 and offset 0, the page holds one of the two entries while total still counts
        // both. The test expects the DETAIL entry, which was saved later, to come first.
        JsonNode page = call("RemoteTestMetadataService", "queryListByPage", Map.of("itemId", itemId, "max", 1, "offset", 0));
        assertEquals(2, page.get("total").asInt());
        assertEquals(detail, page.get("list").get(0).get("id").asLong());
        // Filtering on metadataKey "price" matches the key that save derived from the PRICE type.
        page = call("RemoteTestMetadataService", "queryListByPage", Map.of("itemId", itemId, "metadataKey", "price"));
        assertEquals(price, page.get("list").get(0).get("id").asLong());

        assertEquals(1, call("RemoteTestMetadataService", "deleteTestMetadata", price).asInt());
        // Once the entry is deleted, selectById returns JSON null rather than an error.
        assertTrue(call("RemoteTestMetadataService", "selectById", price).isNull());
    }

    @Test
    void syncWritesThePricesOfPriceMetadataIntoTheItemsSkus() {
        long itemId = System.nanoTime();
        // The SKU row starts at selling price 1000 so that the sync to 990 can be seen. Its
        // generated id is read back by item id and placed into the PRICE value.
        jdbc.update("INSERT INTO tb_qiho_item_sku (item_id, selling_price) VALUES (?, 1000)", itemId);
        long skuId = jdbc.queryForObject("SELECT MAX(id) FROM tb_qiho_item_sku WHERE item_id = ?", Long.class, itemId);
        long price = save(itemId, "PRICE", "[{\"skuId\":" + skuId + ",\"price\":\"990\"}]");
        long detail = save(itemId, "DETAIL", "detail-a");

        // Sync returns true for the PRICE entry and false for the DETAIL entry, whose value holds
        // no prices.
        assertTrue(call("RemoteTestMetadataService", "syncToItemInfo", price, itemId).asBoolean());
        assertEquals(990, jdbc.queryForObject("SELECT selling_price FROM tb_qiho_item_sku WHERE id = ?", Integer.class, skuId));
        assertFalse(call("RemoteTestMetadataService", "syncToItemInfo", detail, itemId).asBoolean());
    }

    @Test
    void metadataNeedsAnItemAKnownTypeAWellFormedValueAndAKnownId() {
        // Each save lacks one requirement in turn: no itemId, the unknown type COLOR, a PRICE
        // value that is not a JSON array, and the SKIN value "red", where the plan test stores a
        // number.
        assertTrue(call("RemoteTestMetadataService", "saveTestMetadata", Map.of("metadataType", "DETAIL", "metadataValue", "x")).has("error"));
        assertTrue(call("RemoteTestMetadataService", "saveTestMetadata", Map.of("itemId", 1, "metadataType", "COLOR", "metadataValue", "x")).has("error"));
        assertTrue(call("RemoteTestMetadataService", "saveTestMetadata", Map.of("itemId", 1, "metadataType", "PRICE", "metadataValue", "990")).has("error"));
        assertTrue(call("RemoteTestMetadataService", "saveTestMetadata", Map.of("itemId", 1, "metadataType", "SKIN", "metadataValue", "red")).has("error"));

        // Id 999999 is assumed to be absent. Update, delete and sync report an error for it, while
        // selectById returns null.
        assertTrue(call("RemoteTestMetadataService", "updateTestMetadata", Map.of("id", 999999, "itemId", 1, "metadataType", "DETAIL", "metadataValue", "x")).has("error"));
        assertTrue(call("RemoteTestMetadataService", "deleteTestMetadata", 999999).has("error"));
        assertTrue(call("RemoteTestMetadataService", "syncToItemInfo", 999999, 1).has("error"));
        assertTrue(call("RemoteTestMetadataService", "selectById", 999999).isNull());
    }
}
