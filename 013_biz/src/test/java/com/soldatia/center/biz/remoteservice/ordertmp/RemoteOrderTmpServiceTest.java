/*
 * Drives temporary orders through submission to the tmp order service and follows each one to its
 * end: either it becomes a formal order, or it is kept back with a risk code and a reason. Each
 * test first builds its own merchant, stock and one-SKU item through the order helper, then
 * submits a map. Checks and promotion finish after submitOrderTmp returns, so results are polled
 * with await. Kept-back orders show up through findByOrderId reaching status 2, and formal orders
 * through OrderService. The tests cover blacklists, filter strategies, business checks, online
 * payment through the pay service, device and ad channel data, and SMS report events.
 */
package com.soldatia.center.biz.remoteservice.ordertmp;

import static com.soldatia.center.biz.service.ItemFixtures.item;
import static com.soldatia.center.biz.service.ItemFixtures.stock;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.duiba.stock.service.api.remoteservice.RemoteStockBackendService;
import com.baiqi.shield.center.api.param.BlackListCheckParam;
import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.api.dto.ItemDetailDto;
import com.soldatia.center.api.dto.OrderDto;
import com.soldatia.center.api.dto.sms.ChuangLanSmsReportDto;
import com.soldatia.center.api.enums.SmsTypeEnum;
import com.soldatia.center.api.enums.ordersms.SmsMobileStatusEnum;
import com.soldatia.center.biz.BizTestBase;
import com.soldatia.center.biz.remoteservice.pay.PayTestData;
import com.soldatia.center.biz.event.ChuangLanReportReceiveEvent;
import com.soldatia.center.biz.service.ItemService;
import com.soldatia.center.biz.service.order.OrderService;
import com.soldatia.center.common.daoh.qiho.ordertmp.BaiqiOrderSmsMapper;
import com.soldatia.center.common.entityd.qiho.ordertmp.BaiqiOrderSmsEntity;
import com.soldatia.center.common.support.BizEventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import standin.shield.InMemoryShieldBlackListService;

class RemoteOrderTmpServiceTest extends BizTestBase {

    @Autowired
    private ItemService itemService;
    @Autowired
    private OrderService orderService;
    @Autowired
    private RemoteStockBackendService stocks;
    @Autowired
    private InMemoryShieldBlackListService shieldBlackLists;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private BaiqiOrderSmsMapper baiqiOrderSmsMapper;
    @Autowired
    private BizEventBus eventBus;

    /** A merchant with an item on sale (one SKU, 10 in stock, 1900 cents): the order to submit. */
    private Map<String, Object> order(long merchant) {
        // The merchant row is written directly so that queries showing merchant names, such as the
        // paged tmp order query, find shop- followed by the id.
        jdbc.update("INSERT INTO tb_qiho_merchant (id, merchant_name) VALUES (?, ?)", merchant, "shop-" + merchant);
        stock(stocks, merchant, 10);
        // The detail of the created item supplies the SKU id that the order must name.
        Long itemId = itemService.createItem(item("tmp", merchant, Map.of(), new long[] {merchant, 10, 1900}));
        ItemDetailDto detail = itemService.queryItemDetail(itemId);
        // Map.of takes at most ten pairs and gives an immutable map. The HashMap copy lets tests
        // overwrite entries, and address is added separately as the eleventh pair.
        Map<String, Object> order = new HashMap<>(Map.of("merchantId", merchant, "itemId", itemId,
                "skuId", detail.getSkuList().get(0).getId(), "quantity", 1, "sellingPrice", 1900, "orderAmt", 1900,
                "consumerName", "张三", "mobile", "139" + uniqueNumber(), "payType", "COD", "areaNum", "330106"));
        order.put("address", "文三路1号");
        return order;
    }

    /** A strategy filtering the temporary orders of the merchant only. */
    private void filterRule(String name, String handler, long merchant, String rules) {
        // FILTER_ORDER_RULE with status 1 is in force at once. The caller passes rules as a JSON
        // array built from rule objects.
        assertTrue(call("RemoteOrderStrategyService", "insertStrategy", Map.of("strategyName", name, "creator", "t",
                "handlerName", handler, "strategyType", "FILTER_ORDER_RULE", "strategyRule", rules, "useType", 1, "status", 1,
                "merchants", List.of(Map.of("id", merchant, "name", "m")))).get("success").asBoolean());
    }

    private static String rule(String field, String rule, String threshold) {
        // One rule object, concatenated without escaping.
        return "{\"fieldName\":\"" + field + "\",\"ruleName\":\"" + rule + "\",\"threshold\":\"" + threshold + "\"}";
    }

    private String submit(Map<String, Object> order) {
        // The answer is the new order id as text.
        return call("RemoteOrderTmpService", "submitOrderTmp", order).asText();
    }

    /**
     * Tries up to 100 times with 100 ms pauses, about ten seconds in all, and returns the first
     * non-null value. Null means not yet, so a supplier must return null rather than throw while
     * it waits.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            T found = value.get();
            if (found != null) {
                return found;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    private OrderDto formalOrder(String orderId) throws InterruptedException {
        return await(() -> orderService.findByOrderId(orderId));
    }

    private String snapshot(String column, String orderId) {
        // Returns the column as text. queryForObject throws if the snapshot row is missing, so
        // call it only after the order is formal.
        return jdbc.queryForObject("SELECT " + column + " FROM tb_qiho_order_snapshot WHERE order_id = ?", String.class, orderId);
    }

    /** The temporary order once its checks kept it back. */
    private JsonNode keptBack(String orderId) throws InterruptedException {
        return await(() -> {
            JsonNode tmp = call("RemoteOrderTmpService", "findByOrderId", orderId);
            // path gives a missing node for a null answer, and asInt reads that as 0, so both a
            // missing tmp order and any status other than 2 keep the polling going.
            return tmp.path("orderStatus").asInt() == 2 ? tmp : null;
        });
    }

    @Test
    void aSubmittedOrderPassesItsChecksAndBecomesAFormalOrder() throws InterruptedException {
        String orderId = submit(order(uniqueNumber()));
        assertTrue(orderId.startsWith("O"));

        OrderDto order = formalOrder(orderId);
        assertEquals("TO_APPROVE", order.getOrderStatus());
        assertEquals(1900, order.getOrderItem().getSellingPrice());
        assertEquals("TO_APPROVE", snapshot("order_status", orderId));
        // A promoted order no longer exists as a temporary order, so the lookup is null.
        assertTrue(call("RemoteOrderTmpService", "findByOrderId", orderId).isNull());
    }

    @Test
    void aBlacklistedMobileIsKeptBackUntilMarkedValid() throws InterruptedException {
        long merchant = uniqueNumber();
        Map<String, Object> submitted = order(merchant);
        BlackListCheckParam entry = new BlackListCheckParam();
        entry.setMobile((String) submitted.get("mobile"));
        entry.setMerchantId(merchant);
        // The blacklist entry is keyed by both mobile and merchant, and it is added before
        // submission so the check sees it.
        shieldBlackLists.addBlackList(entry);

        String orderId = submit(submitted);
        JsonNode tmp = keptBack(orderId);
        // Risk code 1 is the blacklist outcome. The later tests assert 2 for a filter strategy and
        // 3 for a business check.
        assertEquals(1, tmp.get("riskCheck").asInt());
        assertEquals("黑名单不通过", tmp.get("remark").asText());
        assertNull(orderService.findByOrderId(orderId));

        // offset and max page the query. Status 2 selects kept-back orders, which the page shows
        // as INVALID.
        Map<String, Object> query = Map.of("merchantId", merchant, "orderStatus", 2, "offset", 0, "max", 10);
        assertEquals(1, call("RemoteOrderTmpService", "countPageQuery", query).asInt());
        JsonNode page = call("RemoteOrderTmpService", "queryOrderTmpPage", query);
        assertEquals("INVALID", page.at("/list/0/orderStatusEnum").asText());
        assertEquals("shop-" + merchant, page.at("/list/0/merchantName").asText());

        // Operator id 7 and name ops go to the operate log. The log content ends with the order
        // id, hence the LIKE with a leading wildcard.
        assertTrue(call("RemoteOrderTmpService", "toValidWithOperator", orderId, 7, "ops").get("success").asBoolean());
        assertEquals("TO_APPROVE", formalOrder(orderId).getOrderStatus());
        assertEquals("ops", jdbc.queryForObject("SELECT account FROM tb_baiqi_operate_log WHERE account_id = 7 AND content LIKE ?",
                String.class, "%" + orderId));
        // After promotion the temporary order is gone, so a second validation is refused with a
        // not-found message.
        assertEquals("临时订单不存在", call("RemoteOrderTmpService", "toValid", orderId).get("msg").asText());
    }

    @Test
    void anOrderIsKeptBackByTheFilterStrategiesOfItsMerchantThatItHitsWhole() throws InterruptedException {
        long merchant = uniqueNumber();
        Map<String, Object> submitted = order(merchant);
        filterRule("three or more", "invalidAndBlack", merchant, "[" + rule("quantity", "greaterEquals", "3") + "]");
        // every rule of a strategy must hold
        filterRule("three and a message", "orderInvalid", merchant, "[" + rule("quantity", "greaterEquals", "3") + ","
                + rule("message", "contains", "刷单") + "]");
        // a strategy of another merchant, and one whose field filter strategies do not offer
        filterRule("any elsewhere", "orderInvalid", merchant + 1, "[" + rule("quantity", "greaterEquals", "1") + "]");
        // channelId is a field that filter strategies do not offer, so this strategy never hits.
        filterRule("bad field", "orderInvalid", merchant, "[" + rule("channelId", "equals", "1") + "]");
        // lesser 3 only catches the later order with remainTime 1.
        filterRule("too quick", "orderInvalid", merchant, "[" + rule("remainTime", "lesser", "3") + "]");

        // Quantity 2 meets no rule of this merchant, so this order is expected to become formal.
        submitted.put("quantity", 2);
        formalOrder(submit(submitted));

        // Quantity 3 meets the single-rule strategy. The two-rule strategy does not hit because
        // the order has no message, so only three or more is listed.
        submitted.put("quantity", 3);
        String orderId = submit(submitted);
        JsonNode tmp = keptBack(orderId);
        assertEquals(2, tmp.get("riskCheck").asInt());
        assertEquals("[\"three or more\"]", tmp.get("anticheatRules").toString());
        assertNull(orderService.findByOrderId(orderId));
        // The invalidAndBlack handler also blacklists the mobile for this merchant as a
        // PHONE_ORDER entry.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM tb_baiqi_black_list WHERE merchant_id = ? AND bk_type = "
                + "'PHONE_ORDER' AND bk_value = ?", Integer.class, merchant, submitted.get("mobile")));

        // a consumer who stayed on the page for less than three seconds
        submitted.put("quantity", 1);
        // A fresh mobile keeps the blacklist entry just added from deciding this order.
        submitted.put("mobile", "139" + uniqueNumber());
        submitted.put("remainTime", 1);
        assertEquals("[\"too quick\"]", keptBack(submit(submitted)).get("anticheatRules").toString());
    }

    @Test
    void aRepeatedOrderOfAMobileIsKeptBack() throws InterruptedException {
        long merchant = uniqueNumber();
        Map<String, Object> submitted = order(merchant);
        // count-mobile greaterEquals 1 hits once the mobile already has one earlier order at this
        // merchant.
        filterRule("repeat", "orderInvalid", merchant, "[" + rule("count-mobile", "greaterEquals", "1") + "]");

        // Waiting for the first order to become formal makes it count before the second is
        // submitted.
        formalOrder(submit(submitted));
        String repeated = submit(submitted);
        assertEquals("[\"repeat\"]", keptBack(repeated).get("anticheatRules").toString());

        // A new mobile has no earlier order, so it passes.
        submitted.put("mobile", "138" + uniqueNumber());
        formalOrder(submit(submitted));
    }

    @Test
    void anOrderThatFailsTheBusinessChecksIsKeptBack() throws InterruptedException {
        Map<String, Object> submitted = order(uniqueNumber());
        // A selling price of 900 against the item's 1900 fails the business check, while orderAmt
        // stays 1900.
        submitted.put("sellingPrice", 900);
        String orderId = submit(submitted);
        JsonNode tmp = keptBack(orderId);
        assertEquals(3, tmp.get("riskCheck").asInt());
        assertEquals("商品价格错误", tmp.get("remark").asText());
        // An order kept back by business checks cannot be validated.
        assertEquals("业务校验失败", call("RemoteOrderTmpService", "toValid", orderId).get("msg").asText());
    }

    @Test
    void anOrderPaidOnlineGetsItsFundOrderAndItsPaymentMovesTheOrderAndItsSnapshot() throws Exception {
        // Both pay types follow the same flow and differ only in how the trade number is obtained.
        for (String payType : List.of("NOWPAY", "ALIPAY")) {
            Map<String, Object> submitted = order(uniqueNumber());
            submitted.put("payType", payType);
            String orderId = submit(submitted);
            // An order paid online becomes formal as TO_PAY, with a PAY fund order for the full
            // 1900.
            assertEquals("TO_PAY", formalOrder(orderId).getOrderStatus());
            assertEquals(1900, jdbc.queryForObject("SELECT amt FROM tb_qiho_fund_order WHERE order_id = ? AND biz_type = 'PAY' "
                    + "AND pay_type = ? AND fund_status = 'TO_PAY'", Integer.class, orderId, payType));

            String paid = call("RemotePayService", "submitPay", orderId, payType).get("result").asText();
            // For NOWPAY the submitPay result is the trade number itself. For ALIPAY it is a form
            // that PayTestData posts, and the JSON answer to that post carries trade_no.
            String tradeNo = "NOWPAY".equals(payType) ? paid
                    : objectMapper.readTree(PayTestData.postForm(rest, paid)).get("trade_no").asText();
            // The notice for 1900 completes the payment. The assertions below expect the order and
            // snapshot at TO_APPROVE and the fund status at SUCCESS.
            assertTrue(call("RemotePayService", "notifyCheck", PayTestData.notice(orderId, payType, 1900, tradeNo))
                    .get("success").asBoolean());
            assertEquals("TO_APPROVE", formalOrder(orderId).getOrderStatus());
            assertEquals("TO_APPROVE", snapshot("order_status", orderId));
            assertEquals("SUCCESS", snapshot("fund_status", orderId));
            // The fund order is looked up by P followed by the order id.
            assertEquals("SUCCESS", PayTestData.fundStatus(jdbc, "P" + orderId));
        }
    }

    @Test
    void theDeviceTokenGetsItsDeviceIdsAndTheAdOrderItsMediaApp() throws InterruptedException {
        long adOrder = uniqueNumber();
        // Registers an ad order whose appId equals adOrder, so the tuiaId below, taw- followed by
        // that ad order id, can be resolved to it.
        rest.postForObject("/activity/standin/orders", Map.of("orderId", "ta" + adOrder, "consumerId", 7, "appId", adOrder), Void.class);
        Map<String, Object> submitted = order(uniqueNumber());
        submitted.put("tokenId", "tok-" + uniqueNumber());
        submitted.put("tuiaId", "taw-ta" + adOrder);
        String orderId = submit(submitted);
        // Polls until a channel info row for this order has device ids that include maxentId.
        String deviceIds = await(() -> jdbc.queryForList("SELECT device_id FROM tb_qiho_channel_info WHERE order_id = ? "
                + "AND device_id LIKE '%maxentId%'", String.class, orderId).stream().findFirst().orElse(null));
        // The device id JSON carries the submitted token, plus a tongdun id starting with td and a
        // maxent id starting with mx.
        assertTrue(deviceIds.contains("\"tokenId\":\"" + submitted.get("tokenId")) && deviceIds.contains("\"tongdunId\":\"td"));
        assertTrue(deviceIds.contains("\"maxentId\":\"mx"));
        // app_id is the appId registered for the ad order.
        assertEquals(adOrder, jdbc.queryForObject("SELECT app_id FROM tb_qiho_channel_info WHERE order_id = ?", Long.class, orderId));
    }

    /** An order waiting for the report of its SMS, whose mobile the channel reported in that status. */
    private BaiqiOrderSmsEntity waitingForItsReport(Map<String, Object> order, int mobileStatus) {
        String orderId = "T" + uniqueNumber();
        // The tmp order and its ext row are written by hand with status 1, reusing the item, SKU
        // and mobile of the prepared order under a T id.
        jdbc.update("INSERT INTO tb_baiqi_order_tmp (order_id, merchant_id, item_id, sku_id, quantity, selling_price, mobile, "
                + "pay_type, area_num, order_status) VALUES (?, ?, ?, ?, 1, 1900, ?, 'COD', '330106', 1)", orderId,
                order.get("merchantId"), order.get("itemId"), order.get("skuId"), order.get("mobile"));
        jdbc.update("INSERT INTO tb_baiqi_order_tmp_ext (order_id) VALUES (?)", orderId);
        BaiqiOrderSmsEntity sms = new BaiqiOrderSmsEntity();
        sms.setOrderId(orderId);
        sms.setSmsType(SmsTypeEnum.CHUANG_LAN.getNum());
        sms.setMobileStatus(mobileStatus);
        // The SMS row links the order to a CHUANG_LAN message carrying the given mobile status.
        baiqiOrderSmsMapper.insert(sms);
        return sms;
    }

    @Test
    void theSmsReportOfAnEmptyNumberKeepsTheWaitingOrderBack() throws InterruptedException {
        Map<String, Object> order = order(uniqueNumber());
        BaiqiOrderSmsEntity empty = waitingForItsReport(order, SmsMobileStatusEnum.EMPTY_NUM.getNum());
        BaiqiOrderSmsEntity delivered = waitingForItsReport(order, SmsMobileStatusEnum.SUCCESS.getNum());
        for (BaiqiOrderSmsEntity sms : List.of(empty, delivered)) {
            ChuangLanReportReceiveEvent event = new ChuangLanReportReceiveEvent();
            event.setOrderSmsEntity(sms);
            // The report DTO is left empty, so the two outcomes can only come from the mobile
            // status stored on each SMS entity.
            event.setChuangLanSmsReportDto(new ChuangLanSmsReportDto());
            eventBus.post(event);
        }
        // The order whose mobile was reported as an empty number is kept back, while the delivered
        // one becomes formal.
        assertEquals("手机号状态校验不通过", keptBack(empty.getOrderId()).get("remark").asText());
        formalOrder(delivered.getOrderId());
    }
}
