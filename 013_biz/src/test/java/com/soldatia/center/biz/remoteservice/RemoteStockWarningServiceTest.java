/*
 * Exercises stock warnings: items are created with SKUs whose stock is set through the stock
 * backend, then warnings are queried by merchant, item, type, status and paging, by stock id and
 * by order id. A SKU at or below its item's threshold warns as type 1 and a sold-out one as type
 * 2. skuTypes turns a page into "skuName:type" strings so a whole page can be compared in one
 * assertion. The order lookup needs an order-item row inserted directly that points at a warned
 * SKU.
 */
package com.soldatia.center.biz.remoteservice;

import static com.soldatia.center.biz.service.ItemFixtures.item;
import static com.soldatia.center.biz.service.ItemFixtures.stock;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.com.duiba.stock.service.api.remoteservice.RemoteStockBackendService;
import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import com.soldatia.center.biz.service.ItemService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class RemoteStockWarningServiceTest extends BizTestBase {

    @Autowired
    private ItemService itemService;
    @Autowired
    private RemoteStockBackendService stocks;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Builds one "skuName:type" string per warning, in the page's order.
     */
    private static List<String> skuTypes(JsonNode page) {
        List<String> types = new ArrayList<>();
        page.get("list").forEach(w -> types.add(w.get("skuName").asText() + ":" + w.get("type").asInt()));
        return types;
    }

    @Test
    void warnsOfSkusAtOrBelowTheItemsThresholdAndOfSoldOutOnes() {
        stock(stocks, 6301, 5);
        stock(stocks, 6303, 6);
        stock(stocks, 6304, 1);
        // Threshold 5: stock 5 is low (inclusive), 6 is fine, an unknown stock id is sold out.
        Long low = itemService.createItem(item("w", 63, Map.of("threshold", "5"), new long[] {6301, 5, 900},
                new long[] {6302, 0, 900}, new long[] {6303, 6, 900}));
        // No threshold: only sold-out SKUs would warn.
        Long none = itemService.createItem(item("n", 63, Map.of(), new long[] {6304, 1, 900}));

        JsonNode all = call("RemoteStockWarningService", "queryByParam", Map.of("merchantId", 63));
        // Only item w warns: 6301 is low and 6302 is sold out, while 6303 and item n's SKU, with
        // stock 1 and no threshold, don't appear.
        assertEquals(List.of("w-6301:1", "w-6302:2"), skuTypes(all));
        assertEquals(5, all.get("list").get(0).get("stock").asInt());
        // Filtering on item and type 1 leaves only the low-stock SKU.
        JsonNode lowOnly = call("RemoteStockWarningService", "queryByParam", Map.of("itemId", low, "type", 1));
        assertEquals(List.of("w-6301:1"), skuTypes(lowOnly));
        // Offset 1 skips the first warning while the total still counts both.
        JsonNode paged = call("RemoteStockWarningService", "queryByParam", Map.of("merchantId", 63, "offset", 1, "max", 5));
        assertEquals(2, paged.get("total").asInt());
        assertEquals(List.of("w-6302:2"), skuTypes(paged));
        assertEquals(0, call("RemoteStockWarningService", "queryByParam", Map.of("itemId", none)).get("total").asInt());
        // None of merchant 63's warnings show up when filtering on status OFF.
        assertEquals(0, call("RemoteStockWarningService", "queryByParam", Map.of("merchantId", 63, "itemStatus", "OFF")).get("total").asInt());

        // queryByStockId returns the stock currently held, 6 for 6303.
        assertEquals(6, call("RemoteStockWarningService", "queryByStockId", 6303).asInt());
        Long skuId = all.get("list").get(0).get("skuId").asLong();
        // Links order o-6301 to the item and the SKU of the first warning so that queryByOrderId
        // can resolve the SKU from the order.
        jdbc.update("INSERT INTO tb_qiho_order_item_info (order_id, item_id, sku_id) VALUES ('o-6301', ?, ?)", low, skuId);
        assertEquals("w-6301", call("RemoteStockWarningService", "queryByOrderId", "o-6301").get("skuName").asText());
    }
}
