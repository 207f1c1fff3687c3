/*
 * Tests the coupon, activity, coupon-limit, consumer-coupon and coupon-order remote services.
 * Remote calls are mixed with direct JdbcTemplate writes to the coupon tables and with an
 * OrderClosedEvent posted on BizEventBus. Each test's key and mobile come from System.nanoTime(),
 * which keeps coupon names, activity names and consumer rows apart. An activity's coupon links
 * show up only after a delay, so active() and the update test poll with await until findByActiveId
 * lists the expected ids. Coupons are made through coupon() and reach the mobile either through an
 * activity or as rows written directly by give().
 */
package com.soldatia.center.biz.remoteservice.coupon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import com.soldatia.center.biz.event.OrderClosedEvent;
import com.soldatia.center.common.support.BizEventBus;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class RemoteCouponServicesTest extends BizTestBase {

    /**
     * One day in milliseconds, used to build the validity windows.
     */
    static final long DAY = 86_400_000L;

    @Autowired
    JdbcTemplate jdbc;

    @Autowired
    BizEventBus eventBus;

    final String key = "c" + System.nanoTime();

    final String mobile = String.valueOf(System.nanoTime());

    /**
     * Inserts a coupon worth 500 that is valid for 7 days, then looks up its id by name; this
     * works only because each name is unique to the test.
     */
    long coupon(String name, String conditType, int condit) {
        assertTrue(call("RemoteCouponService", "insert", Map.of("couponName", name, "couponValue", 500,
                "employConditType", conditType, "employCondit", condit, "absoluteEmployTime", 7)).asBoolean());
        return call("RemoteCouponService", "findCouponByQuery", Map.of("couponName", name)).get("list").get(0).get("id").asLong();
    }

    /**
     * The activity runs from a day ago to a day ahead, so it is live now; with an empty id list
     * the wait ends at once.
     */
    long active(String rule, List<Long> couponIds) throws InterruptedException {
        long now = System.currentTimeMillis();
        long id = call("RemoteActiveService", "insert", Map.of("activeName", key, "activeRule", rule,
                "startTime", now - DAY, "endTime", now + DAY, "couponIds", couponIds)).asLong();
        await(() -> call("RemoteActiveService", "findByActiveId", id).get("couponIds").size() == couponIds.size());
        return id;
    }

    @Test
    void activitiesAreWrittenLinkedToCouponsQueriedAndDeleted() throws InterruptedException {
        long a = coupon(key + "a", "NONE", 0);
        long b = coupon(key + "b", "NONE", 0);
        long id = active("NEWS", List.of(a));
        // findAbleNewsActive is expected to return the live "NEWS" activity just made.
        assertEquals(id, call("RemoteActiveService", "findAbleNewsActive").get("id").asLong());

        long now = System.currentTimeMillis();
        // The update clears the rule and replaces coupon a with b; the wait below ends only when
        // the links read exactly [b].
        assertTrue(call("RemoteActiveService", "update", Map.of("id", id, "activeName", key + "x", "activeRule", "",
                "startTime", now - DAY, "endTime", now + DAY, "couponIds", List.of(b))).asBoolean());
        await(() -> call("RemoteActiveService", "findByActiveId", id).get("couponIds").toString().equals("[" + b + "]"));
        assertEquals(key + "x", call("RemoteActiveService", "findByActiveId", id).get("activeName").asText());
        JsonNode page = call("RemoteActiveService", "findActiveByQuery", Map.of("activeName", key));
        assertEquals(1, page.get("total").asInt());
        assertEquals(id, page.get("list").get(0).get("id").asLong());

        assertEquals(1, call("RemoteActiveService", "delete", id).asInt());
        assertTrue(call("RemoteActiveService", "findByActiveId", id).isNull());
        JsonNode none = call("RemoteActiveService", "findActiveByQuery", Map.of("activeName", key));
        assertEquals(0, none.get("total").asInt());
        // An empty result page carries a null list rather than an empty array.
        assertTrue(none.get("list").isNull());
    }

    @Test
    void couponsAreWrittenFoundAndDeleted() {
        long id = coupon(key, "FULL_AMOUNT", 1000);
        JsonNode found = call("RemoteCouponService", "findByCouponId", id);
        assertEquals(1000, found.get("employCondit").asInt());
        assertEquals(1, call("RemoteCouponService", "update", Map.of("id", id, "couponName", key, "couponValue", 800,
                "employConditType", "NONE", "employCondit", 0, "absoluteEmployTime", 3)).asInt());
        // The result follows the order of the ids given, so element 0 is the updated coupon, with
        // value 800 and condition NONE.
        JsonNode both = call("RemoteCouponService", "batchFindCouponByIds", List.of(id, coupon(key + "b", "NONE", 0)));
        assertEquals(2, both.size());
        assertEquals(800, both.get(0).get("couponValue").asInt());
        assertEquals("NONE", both.get(0).get("employConditType").asText());
        assertEquals(1, call("RemoteCouponService", "delete", id).asInt());
        assertTrue(call("RemoteCouponService", "findByCouponId", id).isNull());
    }

    @Test
    void aCouponsLimitIsWrittenAndFound() {
        long couponId = coupon(key, "NONE", 0);
        assertEquals(1, call("RemoteCouponAstrictService", "insert", Map.of("couponId", couponId, "astrictRule", "wechat")).asInt());
        // Insert does not return the limit's id, so it is read from the table by coupon id.
        long id = jdbc.queryForObject("SELECT id FROM tb_qiho_coupon_astrict WHERE coupon_id = ?", Long.class, couponId);
        assertEquals(1, call("RemoteCouponAstrictService", "update", Map.of("id", id, "couponId", couponId, "astrictRule", "app")).asInt());
        JsonNode found = call("RemoteCouponAstrictService", "selectByPrimaryKey", id);
        assertEquals("app", found.get("astrictRule").asText());
        assertEquals(couponId, found.get("couponId").asLong());
    }

    JsonNode usable(int sellingPrice, int buyNum, boolean inWechat) {
        return call("RemoteCouponConsumerService", "findCouponUseAble",
                Map.of("mobile", mobile, "sellingPrice", sellingPrice, "buyNum", buyNum, "inWechat", inWechat));
    }

    /** A consumer's coupon written straight through insert, valid from a day ago for the given days. */
    void give(long couponId, String conditType, int condit, int days) {
        // A negative day count puts the expiry in the past; -2 places it two days back, before the
        // start.
        long now = System.currentTimeMillis();
        Map<String, Object> row = new HashMap<>(Map.of("mobile", mobile, "couponId", couponId, "couponStatus", 0,
                "employConditType", conditType, "employCondit", condit, "startTime", now - DAY, "expireTime", now + days * DAY));
        assertEquals(1, call("RemoteCouponConsumerService", "insert", row).asInt());
    }

    @Test
    void aTakenCouponIsUsableAndOnceUsedIsListedUnderTheOrder() throws InterruptedException {
        long couponId = coupon(key, "NONE", 0);
        long activeId = active("NEWS", List.of(couponId));
        Map<String, Object> take = Map.of("mobile", mobile, "activeId", activeId);
        // verfiyConsumer lets the mobile through before it takes the activity's coupons and
        // refuses it once they are held.
        assertTrue(call("RemoteCouponConsumerService", "verfiyConsumer", take).asBoolean());
        JsonNode taken = call("RemoteCouponConsumerService", "consumerGetCoupon", take);
        assertEquals(couponId, taken.get(0).get("couponId").asLong());
        await(() -> call("RemoteCouponConsumerService", "findAllCouponByMobile", mobile).size() == 1);
        assertFalse(call("RemoteCouponConsumerService", "verfiyConsumer", take).asBoolean());
        // A price of 100 for one item meets the NONE condition, so the taken coupon is usable.
        assertEquals(couponId, usable(100, 1, false).get(0).get("couponId").asLong());
        assertEquals(1, call("RemoteCouponConsumerService", "findCouponConsumerByQuery", Map.of("mobile", mobile)).get("total").asInt());

        String orderId = "o" + mobile;
        // The coupon is marked used under an order id directly in the tables; after that the order
        // lookups find it and it is no longer usable.
        jdbc.update("UPDATE tb_qiho_coupon_consumer SET coupon_status = 1, order_id = ?, employ_time = NOW() WHERE mobile = ?", orderId, mobile);
        jdbc.update("INSERT INTO tb_qiho_coupon_order (order_id, coupon_id) VALUES (?, ?)", orderId, couponId);
        assertEquals(mobile, call("RemoteCouponConsumerService", "findByOrderId", orderId).get(0).get("mobile").asText());
        assertEquals(couponId, call("RemoteCouponOrderService", "listByOrderId", orderId).get(0).get("couponId").asLong());
        // The unknown "o-none" id adds nothing, so one row comes back.
        assertEquals(1, call("RemoteCouponOrderService", "listByOrderIds", List.of(orderId, "o-none")).size());
        assertEquals(0, usable(100, 1, false).size());
    }

    @Test
    void aCouponIsUsableOnlyAboveItsThresholdBeforeItExpiresAndInWechatWhenLimited() {
        // These coupon ids are nanoTime values with no coupon rows behind them; give() writes the
        // consumer rows directly.
        long base = System.nanoTime();
        give(base, "FULL_AMOUNT", 1000, 1);
        give(base + 1, "NONE", 0, -2);
        give(base + 2, "NONE", 0, 1);
        assertEquals(1, call("RemoteCouponAstrictService", "insert", Map.of("couponId", base + 2, "astrictRule", "wechat")).asInt());

        // Totals of 300 × 3 = 900 and 300 × 4 = 1200 fall on either side of the 1000 threshold.
        // The expired coupon never shows, and the wechat-limited one appears only with inWechat
        // true, listed after the threshold coupon.
        assertEquals(0, usable(300, 3, false).size());
        JsonNode outside = usable(300, 4, false);
        assertEquals(1, outside.size());
        assertEquals(base, outside.get(0).get("couponId").asLong());
        JsonNode inWechat = usable(300, 4, true);
        assertEquals(2, inWechat.size());
        assertEquals(base + 2, inWechat.get(1).get("couponId").asLong());
    }

    @Test
    void anActivityWithoutRulePassesEveryoneAndAnUnknownRuleNoOne() throws InterruptedException {
        // The mobile already holds a coupon, yet the activity with an empty rule still lets it
        // through, while the unknown rule refuses it.
        give(System.nanoTime(), "NONE", 0, 1);
        long open = active("", List.of());
        long unknown = active("NO_SUCH_RULE", List.of());
        assertTrue(call("RemoteCouponConsumerService", "verfiyConsumer", Map.of("mobile", mobile, "activeId", open)).asBoolean());
        assertFalse(call("RemoteCouponConsumerService", "verfiyConsumer", Map.of("mobile", mobile, "activeId", unknown)).asBoolean());
        // An activity with no coupons hands out nothing.
        assertEquals(0, call("RemoteCouponConsumerService", "consumerGetCoupon", Map.of("mobile", mobile, "activeId", open)).size());
    }

    @Test
    void aClosedOrderGivesItsCouponBackWithTheSameSpanAndLimit() {
        long couponId = coupon(key, "NONE", 0);
        // The given coupon spans four days, from a day ago to three days ahead.
        give(couponId, "NONE", 0, 3);
        call("RemoteCouponAstrictService", "insert", Map.of("couponId", couponId, "astrictRule", "wechat"));
        String orderId = "o" + mobile;
        jdbc.update("UPDATE tb_qiho_coupon_consumer SET coupon_status = 1, order_id = ?, employ_time = NOW() WHERE mobile = ?", orderId, mobile);
        jdbc.update("INSERT INTO tb_qiho_coupon_order (order_id, coupon_id) VALUES (?, ?)", orderId, couponId);
        // The snapshot row ties the order to the mobile, so the closed order can be traced back to
        // it.
        jdbc.update("INSERT INTO tb_qiho_order_snapshot (order_id, mobile) VALUES (?, ?)", orderId, mobile);
        OrderClosedEvent event = new OrderClosedEvent();
        event.setOrderId(orderId);
        // The row is read right after post with no wait, so the test expects the event to be
        // handled by the time post returns.
        eventBus.post(event);

        // The coupon comes back as a new unused row with active id 0 and the same wechat limit.
        Map<String, Object> back = jdbc.queryForMap("SELECT * FROM tb_qiho_coupon_consumer WHERE mobile = ? AND coupon_status = 0", mobile);
        assertEquals(0L, back.get("active_id"));
        assertEquals("wechat", back.get("astrict_rule"));
        long expire = ((Timestamp) back.get("expire_time")).getTime();
        // The new expiry is about now plus the original four-day span, within a minute.
        assertTrue(Math.abs(expire - System.currentTimeMillis() - 4 * DAY) < 60_000);
    }
}
