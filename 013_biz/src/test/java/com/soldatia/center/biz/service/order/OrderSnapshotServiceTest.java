/*
 * Tests order snapshot handling over rows inserted through the DAOs. It covers the shot-order
 * strategy engine on orders awaiting approval, paging and scrolling export over the order index
 * after a sync, and the listener that handles a formal order created from a temporary one. Each
 * test uses a fresh merchant number from uniqueNumber, except the push test, which needs the
 * configured push merchant. Strategies are created through the remote strategy service. Results
 * are read back through findByOrderId, the anti-cheat DAO and the push-failure service.
 */
package com.soldatia.center.biz.service.order;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.api.dto.OrderSnapshotDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.es.OrderSnapshotESDto;
import com.soldatia.center.api.params.OrderPageParams;
import com.soldatia.center.biz.BizTestBase;
import com.soldatia.center.biz.engine.impl.ShotOrderEngine;
import com.soldatia.center.biz.event.OrderCreateFromTmpEvent;
import com.soldatia.center.common.dao.QihoAnticheateDAO;
import com.soldatia.center.common.dao.QihoChannelInfoDAO;
import com.soldatia.center.common.dao.QihoOrderSnapshotDAO;
import com.soldatia.center.common.daoh.qiho.ordertmp.BaiqiOrderSmsMapper;
import com.soldatia.center.common.entity.order.QihoAnticheateEntity;
import com.soldatia.center.common.entity.order.QihoChannelInfoEntity;
import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;
import com.soldatia.center.common.entityd.qiho.ordertmp.BaiqiOrderSmsEntity;
import com.soldatia.center.common.es.CanalESSync;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class OrderSnapshotServiceTest extends BizTestBase {

    /** The merchant whose orders are pushed to its own system (qiho.order.ssjx.merchantid). */
    private static final long SSJX_MERCHANT = 900009L;

    @Autowired
    private OrderSnapshotService orderSnapshotService;

    @Autowired
    private ShotOrderEngine shotOrderEngine;

    @Autowired
    private QihoOrderSnapshotDAO qihoOrderSnapshotDAO;

    @Autowired
    private QihoAnticheateDAO qihoAnticheateDAO;

    @Autowired
    private QihoChannelInfoDAO qihoChannelInfoDAO;

    @Autowired
    private BaiqiOrderSmsMapper baiqiOrderSmsMapper;

    @Autowired
    private CanalESSync canalESSync;

    private QihoOrderSnapshotEntity storedOrder(long merchant, String mobile, String message) {
        QihoOrderSnapshotEntity order = new QihoOrderSnapshotEntity();
        // The order id is S plus the first 18 hex digits of a random UUID, 19 characters in all.
        order.setOrderId("S" + UUID.randomUUID().toString().replace("-", "").substring(0, 18));
        order.setMerchantId(merchant);
        order.setMobile(mobile);
        order.setMessage(message);
        order.setConsumerName("李四");
        order.setPayType("COD");
        order.setOrderStatus("TO_APPROVE");
        // Every stored order starts as TO_APPROVE with pay type COD, and the tests read their
        // changes against that start.
        qihoOrderSnapshotDAO.insert(order);
        return order;
    }

    private void strategy(long merchant, String handler, String threshold) {
        // The one rule matches an order whose message contains the threshold. The threshold is
        // placed in the JSON unescaped, so it must hold no quotes or backslashes.
        String rules = "[{\"fieldName\":\"message\",\"ruleName\":\"contains\",\"threshold\":\"" + threshold + "\"}]";
        // The strategy is named handler-merchant, for example auditReject-900. An order it hits
        // gets an anti-cheat record with that name as its rule.
        assertTrue(call("RemoteOrderStrategyService", "insertStrategy", Map.of("strategyName", handler + "-" + merchant,
                "creator", "t", "handlerName", handler, "strategyType", "SHOT_ORDER", "strategyRule", rules, "useType", 1,
                "merchants", List.of(Map.of("id", merchant, "name", "m")))).get("success").asBoolean());
    }

    /**
     * Returns the anti-cheat records of one order. A strategy hit writes one record.
     */
    private List<QihoAnticheateEntity> rules(String orderId) {
        return qihoAnticheateDAO.findByOrderIds(List.of(orderId));
    }

    @Test
    void theShotOrderStrategiesRejectMarkOrPassOrdersAwaitingApproval() {
        // A fresh merchant number keeps strategies from other tests off these orders.
        long merchant = uniqueNumber();
        strategy(merchant, "auditReject", "刷单");
        strategy(merchant, "stamp", "加急");
        // The first message holds the reject threshold, the second holds the stamp threshold as
        // its start, and the third holds neither.
        QihoOrderSnapshotEntity rejected = storedOrder(merchant, "13511110000", "刷单");
        QihoOrderSnapshotEntity marked = storedOrder(merchant, "13511110001", "加急发货");
        QihoOrderSnapshotEntity passed = storedOrder(merchant, "13511110002", "谢谢");

        for (QihoOrderSnapshotEntity order : List.of(rejected, marked, passed)) {
            // Each order is reread through the service before processing, so the engine sees it as
            // stored.
            shotOrderEngine.process(orderSnapshotService.findByOrderId(order.getOrderId()));
        }

        OrderSnapshotDto afterReject = orderSnapshotService.findByOrderId(rejected.getOrderId());
        // A reject hit closes the order, fails its approval and records the strategy name as the
        // rule.
        assertEquals("CLOSED", afterReject.getOrderStatus());
        assertEquals("APPROVE_FAILD", afterReject.getOrderApprovalStatus());
        assertEquals("auditReject-" + merchant, rules(rejected.getOrderId()).get(0).getRule());
        OrderSnapshotDto afterStamp = orderSnapshotService.findByOrderId(marked.getOrderId());
        assertEquals("TO_APPROVE", afterStamp.getOrderStatus());
        // A stamp hit leaves the order awaiting approval but routes it to manual check.
        assertEquals("MANUAL_CHECK", afterStamp.getOrderProcessWay());
        // An order that matches no strategy moves on to TO_SEND and gets no anti-cheat record.
        assertEquals("TO_SEND", orderSnapshotService.findByOrderId(passed.getOrderId()).getOrderStatus());
        assertTrue(rules(passed.getOrderId()).isEmpty());
        // an order already routed is not filtered again
        shotOrderEngine.process(afterStamp);
        // Processing the stamped order again adds no second record.
        assertEquals(1, rules(marked.getOrderId()).size());
    }

    @Test
    void pagesAndExportsReadTheOrderIndexWithTheirAntiCheatRules() {
        long merchant = uniqueNumber();
        QihoOrderSnapshotEntity first = storedOrder(merchant, "13522220000", null);
        QihoOrderSnapshotEntity second = storedOrder(merchant, "13522220001", null);
        for (String rule : List.of("r1", "r2")) {
            QihoAnticheateEntity record = new QihoAnticheateEntity();
            record.setOrderId(first.getOrderId());
            record.setRule(rule);
            qihoAnticheateDAO.insert(record);
        }
        // The sync runs before reading, because the page and the export must find the rows just
        // inserted.
        canalESSync.doProcess();
        OrderPageParams params = new OrderPageParams();
        params.setMerchantId(merchant);
        params.setOffset(0);
        params.setMax(10);
        PagenationDto<OrderSnapshotDto> page = orderSnapshotService.findOrderPage(params);
        // The second order is listed first. The first order's two rules are joined with a comma as
        // r1,r2.
        assertEquals(2, page.getTotal());
        assertEquals(second.getOrderId(), page.getList().get(0).getOrderId());
        assertEquals("r1,r2", page.getList().get(1).getAnticheatRules());

        params.setMax(1);
        // With max 1, each export call returns one order, first order first, plus a scroll id for
        // the next call. After the last order, the scroll id is null.
        OrderSnapshotESDto part = orderSnapshotService.findOrderPageForExport(params);
        assertEquals(first.getOrderId(), part.getList().get(0).getOrderId());
        params.setScrollId(part.getScrollId());
        OrderSnapshotESDto next = orderSnapshotService.findOrderPageForExport(params);
        assertEquals(second.getOrderId(), next.getList().get(0).getOrderId());
        params.setScrollId(next.getScrollId());
        assertNull(orderSnapshotService.findOrderPageForExport(params).getScrollId());
    }

    /**
     * Builds the create-from-temporary event for an order of the push merchant. The order gets a
     * page URL, a skin, an empty channel row and an SMS record.
     */
    private OrderCreateFromTmpEvent formalOrder(String mobile) {
        QihoOrderSnapshotEntity order = storedOrder(SSJX_MERCHANT, mobile, null);
        order.setUrl("http://shop.test/item?a_oId=taw-88&a_cid=77#buyframe");
        order.setSkinId(5L);
        QihoChannelInfoEntity channel = new QihoChannelInfoEntity();
        channel.setOrderId(order.getOrderId());
        // The channel row starts empty, and the listener is expected to write the device ids into
        // it.
        qihoChannelInfoDAO.insert(channel);
        BaiqiOrderSmsEntity sms = new BaiqiOrderSmsEntity();
        sms.setOrderId(order.getOrderId());
        sms.setSmsType(1);
        sms.setSyncResult("000000");
        baiqiOrderSmsMapper.insert(sms);
        OrderCreateFromTmpEvent event = new OrderCreateFromTmpEvent();
        // The event carries a DTO copy of the order and a token id derived from the order id.
        event.setOrderSnapshot(BeanUtils.copy(order, OrderSnapshotDto.class));
        event.setTokenId("token-" + order.getOrderId());
        return event;
    }

    @Test
    void aFormalOrderGetsItsDeviceIdsIsAuditedAndPushedAndAFailedPushIsRecorded() throws InterruptedException {
        OrderCreateFromTmpEvent pushed = formalOrder("13533330000");
        // This order has no mobile and is the one expected in the push-failure records.
        OrderCreateFromTmpEvent refused = formalOrder(null);
        // The start time bounds the search for failure records, widened by one second on each
        // side.
        long start = System.currentTimeMillis();
        orderSnapshotService.createOrderFromTmpListener(pushed);
        orderSnapshotService.createOrderFromTmpListener(refused);

        String orderId = pushed.getOrderSnapshot().getOrderId();
        String deviceIds = qihoChannelInfoDAO.findByOrderId(orderId).getDeviceId();
        // The stored device ids are JSON holding the event's token id and ids that start with td
        // and mx.
        assertTrue(deviceIds.contains("\"tokenId\":\"token-" + orderId + "\""), deviceIds);
        assertTrue(deviceIds.contains("\"tongdunId\":\"td") && deviceIds.contains("\"maxentId\":\"mx"), deviceIds);
        assertEquals("TO_SEND", orderSnapshotService.findByOrderId(orderId).getOrderStatus());

        String refusedId = refused.getOrderSnapshot().getOrderId();
        JsonNode failed = null;
        // The failure record may appear after the listener returns. The loop polls up to 50 times,
        // 100 ms apart, about five seconds in all, until a record shows.
        for (int i = 0; i < 50 && (failed == null || failed.size() == 0); i++) {
            Thread.sleep(100);
            failed = call("RemoteQihoOrderPushThirdPartyFailService", "findAllByDate", start - 1000,
                    System.currentTimeMillis() + 1000, SSJX_MERCHANT);
        }
        // Exactly one failure is found, for the refused order, and the pushed order is not among
        // them.
        assertEquals(1, failed.size());
        assertEquals(refusedId, failed.get(0).get("orderId").asText());
        assertNotEquals(orderId, failed.get(0).get("orderId").asText());
    }
}
