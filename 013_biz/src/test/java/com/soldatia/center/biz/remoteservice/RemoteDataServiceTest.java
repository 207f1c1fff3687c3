/*
 * Exercises the goods-data and merchant daily-order services on rows inserted with plain SQL. Each
 * test gets its own random merchant id, so its rows and sums stay separate from other data. Goods
 * rows are summed per item into consumption and an order cost; daily-order rows are filtered by a
 * date range and paged, and the page carries sums and averages over that range.
 */
package com.soldatia.center.biz.remoteservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class RemoteDataServiceTest extends BizTestBase {

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Drawn from the lower half of the long range so merchant + 1 and item + 1 can't overflow;
     * JUnit makes a new instance for each test by default, so each test draws its own value.
     */
    private final long merchant = ThreadLocalRandom.current().nextLong(1, Long.MAX_VALUE / 2);

    /**
     * click_count 10 and sign_count 0 are fixed; only consumption and orders vary.
     */
    private void goods(long item, String day, long consume, int orders) {
        jdbc.update("INSERT INTO baiqi_goods_data (item_id, merchant_id, cur_date, ad_consume, click_count, order_count, sign_count) "
                + "VALUES (?, ?, ?, ?, 10, ?, 0)", item, merchant, day, consume, orders);
    }

    /**
     * The single-order, sign-order and sign-rate columns are fixed; the rate goes in as a
     * BigDecimal so the stored decimal is exact.
     */
    private void daily(long merchantId, String day, int consume, int orders, String sdRate, int cost) {
        jdbc.update("INSERT INTO baiqi_merchant_daliy_order (merchant_id, cur_date, ad_consume, order_ct, order_sd_ct, order_sd_rate, "
                + "order_sng_ct, order_sng_rate, order_cost) VALUES (?, ?, ?, ?, 1, ?, 2, 0.5, ?)",
                merchantId, day, consume, orders, new java.math.BigDecimal(sdRate), cost);
    }

    @Test
    void goodsDataOfAnItemByDayAndTheCostOfEachItem() {
        // The item id reuses the random merchant value, so it is just as unlikely to collide.
        long item = merchant;
        goods(item, "2024-03-01", 100, 1);
        goods(item, "2024-03-02", 200, 2);
        goods(item, "2024-03-03", 700, 0);
        goods(item + 1, "2024-03-02", 500, 0);

        // The range 03-02 to 03-03 includes both ends, so two days match; with max 1 the row shown
        // is 03-03's 700, the later day.
        JsonNode page = call("RemoteGoodsDataService", "getGoodsData",
                Map.of("itemId", item, "startDate", "2024-03-02", "endDate", "2024-03-03", "max", 1));
        assertEquals(2, page.get("total").asInt());
        assertEquals(700, page.get("list").get(0).get("adConsume").asLong());

        // Rows are summed per item: consumption 100 + 200 + 700 = 1000 and orders 1 + 2 + 0 = 3,
        // so the order cost is 1000 / 3 = 333 with the fraction dropped.
        JsonNode costs = call("RemoteGoodsDataService", "queryPage", Map.of("merchantId", merchant)).get("list");
        assertEquals(2, costs.size());
        assertEquals(item, costs.get(0).get("itemId").asLong());
        assertEquals(1000, costs.get(0).get("adConsume").asLong());
        assertEquals(333, costs.get(0).get("orderCost").asLong());
        // item + 1 has 0 orders, so its order cost is null and no division by zero takes place.
        assertTrue(costs.get(1).get("orderCost").isNull());
    }

    @Test
    void dailyOrdersOfAMerchantWithTheirSumsAndAverages() {
        daily(merchant, "2024-03-01", 100, 4, "0.2", 10);
        daily(merchant, "2024-03-02", 300, 6, "0.4", 20);
        daily(merchant, "2024-03-04", 900, 9, "0.9", 90);
        daily(merchant + 1, "2024-03-02", 1000, 1, "1", 1);

        // The range stops at 03-02, so 03-04 and the other merchant's row drop out; max 1 shows
        // 03-02's 300, the later day.
        JsonNode page = call("RemoteMerchantDaliyOrderService", "queryPage",
                Map.of("merchantId", merchant, "startDate", "2024-03-01", "endDate", "2024-03-02", "max", 1));
        assertEquals(2, page.get("total").asInt());
        assertEquals(300, page.get("list").get(0).get("adConsume").asInt());
        JsonNode statistics = page.get("statistics");
        assertEquals(merchant, statistics.get("merchantId").asLong());
        // The statistics cover the whole range and not just the page: consumption 100 + 300 = 400
        // and orders 4 + 6 = 10.
        assertEquals(400, statistics.get("adConsumeSum").asInt());
        assertEquals(10, statistics.get("orderCtSum").asInt());
        // The average sign rate is (0.2 + 0.4) / 2 = 0.3; compareTo is used because
        // BigDecimal.equals also compares scale.
        assertEquals(0, statistics.get("orderSdRateAvg").decimalValue().compareTo(new java.math.BigDecimal("0.3")));
        // The average cost is (10 + 20) / 2 = 15.
        assertEquals(15, statistics.get("orderCostAvg").asInt());
    }

    @Test
    void aMerchantWithoutDaysHasEmptyStatistics() {
        // With no rows the total is 0, yet statistics still carries the merchant id while its sums
        // are null.
        JsonNode page = call("RemoteMerchantDaliyOrderService", "queryPage", Map.of("merchantId", merchant));
        assertEquals(0, page.get("total").asInt());
        assertEquals(merchant, page.get("statistics").get("merchantId").asLong());
        assertTrue(page.get("statistics").get("adConsumeSum").isNull());
    }
}
