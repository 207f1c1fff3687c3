/*
 * Exercises two parts of the order strategy check service against strategies created through the
 * strategy service: the check run before an order is placed, and the logging of the strategies a
 * stored order hits. Each test ties its strategies to a merchant number of its own. The check
 * helper sends an order map, a fixed IP and a pay type, and returns the result node, whose
 * checkResult, handlerName and failText the tests assert. For logging, the test reads back the
 * anticheat rows kept for each order id.
 */
package com.soldatia.center.biz.remoteservice.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import com.soldatia.center.common.dao.QihoAnticheateDAO;
import com.soldatia.center.common.dao.QihoOrderSnapshotDAO;
import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class RemoteOrderStategyCheckServiceTest extends BizTestBase {

    @Autowired
    private QihoOrderSnapshotDAO qihoOrderSnapshotDAO;

    @Autowired
    private QihoAnticheateDAO qihoAnticheateDAO;

    /** A strategy in force for one merchant only, so that the tests do not see each other's strategies. */
    private void strategy(String type, String handler, long merchant, String field, String rule, String threshold, int status) {
        // Builds a one-element JSON rule array by plain concatenation, so field, rule and
        // threshold must not contain quotes or backslashes.
        String rules = "[{\"fieldName\":\"" + field + "\",\"ruleName\":\"" + rule + "\",\"threshold\":\"" + threshold + "\"}]";
        // The strategy name is s- followed by the merchant, for example s-42 for merchant 42, and
        // the logging test reads that name back as the recorded rule. A failed insert stops the
        // test here, before any check could quietly miss.
        assertTrue(call("RemoteOrderStrategyService", "insertStrategy", Map.of("strategyName", "s-" + merchant, "creator", "t",
                "handlerName", handler, "strategyType", type, "strategyRule", rules, "useType", 1, "status", status,
                "merchants", List.of(Map.of("id", merchant, "name", "m")))).get("success").asBoolean());
    }

    private JsonNode check(long merchant, String mobile, int quantity, String payType) {
        // Only merchant, mobile and item quantity are filled in, which are the fields the
        // strategies in this class compare against.
        Map<String, Object> order = Map.of("merchantId", merchant, "mobile", mobile, "orderItem", Map.of("quantity", quantity));
        // The pay type is passed apart from the order, so the same order can be checked once as
        // COD and once as ALIPAY.
        return call("RemoteOrderStategyCheckService", "checkStrategyAheadOrder", order, Map.of("ip", "1.1.1.1"), payType).get("result");
    }

    @Test
    void aRepeatOrderIsStoppedBeforeItIsPlaced() {
        long merchant = uniqueNumber();
        String mobile = "139" + uniqueNumber();
        // With greaterEquals and threshold 1, a single earlier order of this phone at this
        // merchant is expected to be a hit.
        strategy("AHEAD_PREVENT_ORDER", "reSubmit", merchant, "ct-phone-merchant", "greaterEquals", "1", 1);
        // No snapshot exists yet, so the count is 0, below the threshold of 1, and the check
        // passes.
        assertFalse(check(merchant, mobile, 1, "COD").get("checkResult").asBoolean());

        // The stored snapshot raises the count for this merchant and mobile to 1, which meets the
        // threshold.
        qihoOrderSnapshotDAO.insert(Orders.snapshot(merchant, mobile));
        JsonNode hit = check(merchant, mobile, 1, "COD");
        assertTrue(hit.get("checkResult").asBoolean());
        assertEquals("reSubmit", hit.get("handlerName").asText());
        assertEquals("您已经下过单了，请勿重复下单", hit.get("failText").asText());
        // The next merchant number has neither the strategy nor the snapshot, so the same mobile
        // passes there.
        assertFalse(check(merchant + 1, mobile, 1, "COD").get("checkResult").asBoolean());
    }

    @Test
    void strategiesActOnlyWithinTheirLimits() {
        long online = uniqueNumber();
        // greaterEquals 2 makes quantity 2 a hit and quantity 1 a miss.
        strategy("AHEAD_PREVENT_ORDER", "onlinePay", online, "quantity", "greaterEquals", "2", 1);
        assertTrue(check(online, "13800000000", 2, "COD").get("checkResult").asBoolean());
        assertFalse(check(online, "13800000000", 1, "COD").get("checkResult").asBoolean());
        // an order paid online needs no push to online payment
        assertFalse(check(online, "13800000000", 2, "ALIPAY").get("checkResult").asBoolean());

        long offline = uniqueNumber();
        // Status 0 keeps this strategy out of force, so even quantity 5 passes.
        strategy("AHEAD_PREVENT_ORDER", "reSubmit", offline, "quantity", "greaterEquals", "1", 0);
        assertFalse(check(offline, "13800000000", 5, "COD").get("checkResult").asBoolean());

        // a comparison the field does not accept, and a field this type of strategy does not offer
        long badRule = uniqueNumber();
        // Both strategies belong to one merchant, so a single check shows that neither can hit,
        // even though quantity 1 would meet a threshold of 1.
        strategy("AHEAD_PREVENT_ORDER", "reSubmit", badRule, "quantity", "contains", "1", 1);
        strategy("AHEAD_PREVENT_ORDER", "reSubmit", badRule, "mobile", "contains", "1", 1);
        assertFalse(check(badRule, "13800000000", 1, "COD").get("checkResult").asBoolean());
    }

    @Test
    void theStrategiesAnOrderHitsAreRecorded() {
        long merchant = uniqueNumber();
        // The threshold holds two comma-separated words. The first order's message contains one of
        // them and the second order's message contains neither.
        strategy("SHOT_ORDER", "stamp", merchant, "message", "contains", "刷单,测试", 1);
        QihoOrderSnapshotEntity order = Orders.snapshot(merchant, "13900000000");
        order.setMessage("这是测试订单");
        call("RemoteOrderStategyCheckService", "checkStrategyAndRecordLog", order);
        QihoOrderSnapshotEntity other = Orders.snapshot(merchant, "13900000000");
        other.setMessage("请尽快发货");
        call("RemoteOrderStategyCheckService", "checkStrategyAndRecordLog", other);

        // The recorded rule is the strategy name, which links the log row to the strategy created
        // above.
        assertEquals("s-" + merchant, qihoAnticheateDAO.findByOrderIds(List.of(order.getOrderId())).get(0).getRule());
        // An order that hit no strategy leaves no anticheat row.
        assertTrue(qihoAnticheateDAO.findByOrderIds(List.of(other.getOrderId())).isEmpty());
    }
}
