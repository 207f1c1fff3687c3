/*
 * Tests RemoteAbTestSkuService nodes, which hold SKU prices for one item under a metadata key. A
 * node is saved, listed by item, read in detail, synced onto the item's stored SKUs, and deleted.
 * Saves, deletes and syncs that lack SKUs, lack an item or name an unknown id must answer errors.
 * SKU rows go straight into tb_qiho_item_sku, and prices are read back from there.
 */
package com.soldatia.center.biz.remoteservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class RemoteAbTestSkuServiceTest extends BizTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Answers the highest id for the item, which is the row just inserted when ids grow.
     */
    private long sku(long itemId, int price) {
        jdbc.update("INSERT INTO tb_qiho_item_sku (item_id, selling_price) VALUES (?, ?)", itemId, price);
        return jdbc.queryForObject("SELECT MAX(id) FROM tb_qiho_item_sku WHERE item_id = ?", Long.class, itemId);
    }

    private int price(long skuId) {
        return jdbc.queryForObject("SELECT selling_price FROM tb_qiho_item_sku WHERE id = ?", Integer.class, skuId);
    }

    @Test
    void storesANodeAndSyncsItsPricesToTheItemsSkus() {
        // nanoTime gives a fresh item id for this run, and itemId plus 1 is a second item.
        long itemId = System.nanoTime();
        long own = sku(itemId, 1000);
        long other = sku(itemId + 1, 1000);
        // The node lists two prices: 890 for the item's own SKU and 1 for the other item's SKU.
        call("RemoteAbTestSkuService", "save", List.of(Map.of("id", own, "sellingPrice", 890),
                Map.of("id", other, "sellingPrice", 1)), Map.of("itemId", itemId, "metadataKey", "price-a"));

        JsonNode page = call("RemoteAbTestSkuService", "queryList", Map.of("itemId", itemId));
        assertEquals(1, page.get("total").asInt());
        long id = page.get("list").get(0).get("id").asLong();
        assertEquals(890, call("RemoteAbTestSkuService", "queryDetail", id).get("skuList").get(0).get("sellingPrice").asInt());

        call("RemoteAbTestSkuService", "syncToItemSku", id, itemId);
        assertEquals(890, price(own));
        // The sync writes only to SKUs of the node's item: own gets 890, while the other item's
        // SKU keeps 1000 rather than 1.
        assertEquals(1000, price(other));

        call("RemoteAbTestSkuService", "delete", id);
        assertTrue(call("RemoteAbTestSkuService", "queryDetail", id).isNull());
    }

    @Test
    void aNodeNeedsSkusAndAnItemAndAKnownId() {
        List<Map<String, Integer>> skus = List.of(Map.of("id", 1, "sellingPrice", 1));
        // The three saves lack, in turn, SKUs, an itemId, and a known node id, since no node has
        // id 999999.
        assertTrue(call("RemoteAbTestSkuService", "save", List.of(), Map.of("itemId", 1)).has("error"));
        assertTrue(call("RemoteAbTestSkuService", "save", skus, Map.of("metadataKey", "k")).has("error"));
        assertTrue(call("RemoteAbTestSkuService", "save", skus, Map.of("id", 999999, "itemId", 1)).has("error"));
        assertTrue(call("RemoteAbTestSkuService", "delete", 999999).has("error"));
        assertTrue(call("RemoteAbTestSkuService", "syncToItemSku", 999999, 1).has("error"));
    }
}
