/*
 * Exercises RemoteExpressBackendService in four areas: taking over a batch of status pushes,
 * checking a signature, repairing orders from the trackers' states over a time window, and seeding
 * the trackers' company codes. Tracking states are first posted to the /kdniao and /kuaidi100
 * endpoints. The repair methods are then called, and the stored logistics orders are reloaded to
 * see their new status.
 */
package com.soldatia.center.biz.logistics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.common.entity.logistics.LogisticsOrderEntity;
import com.soldatia.center.common.util.ExpressBirdProvideUtil;
import org.junit.jupiter.api.Test;

class RemoteExpressBackendServiceTest extends LogisticsTestBase {

    /**
     * Shortens call for this service.
     */
    private JsonNode express(String method, Object... args) {
        return call("RemoteExpressBackendService", method, args);
    }

    @Test
    void theExpressBirdsPushesAreTakenOverUntilAnUnknownCompany() {
        // The company code and its bird code are both B plus n here, so a push code matches either
        // one.
        long bird = company("B" + n);
        birdCode(bird, "B" + n);
        LogisticsOrderEntity rejected = order("B" + n, "R" + n);
        LogisticsOrderEntity after = order("B" + n, "A" + n);

        // The batch holds three pushes in order: a 404 for R plus n, a push for A plus n under
        // company U plus n, which was never stored, and a valid push for A plus n. The first push
        // is applied, processing stops on the second, and the third never takes effect.
        JsonNode answer = express("dealExpressStatus", List.of(Map.of("code", "B" + n, "postId", "R" + n, "status", "404"),
                Map.of("code", "U" + n, "postId", "A" + n, "status", "3"), Map.of("code", "B" + n, "postId", "A" + n, "status", "3")));
        // The reply reports failure for the whole batch even though its first push was applied.
        assertFalse(answer.get("success").asBoolean());
        assertEquals("center-ebusiness", answer.get("id").asText());
        assertEquals("REJECTED", reload(rejected).getOrderStatus());
        assertEquals("异常-拒收（退件）", reload(rejected).getLogisticsStatus());
        // processing stopped at the unknown company
        assertEquals("ACCEPT", reload(after).getOrderStatus());
    }

    @Test
    void theSignatureIsTheBirdsOfTheDataWithOurKey() throws Exception {
        String data = "{\"LogisticCode\":\"" + n + "\"}";
        // The signature is built with ExpressBirdProvideUtil over the data. Swapped arguments, or
        // one trailing space added to the data, must not verify.
        String sign = ExpressBirdProvideUtil.encrypt(data, "center-kdniao-key", "UTF-8");
        assertTrue(express("checkExpressSign", data, sign).asBoolean());
        assertFalse(express("checkExpressSign", sign, data).asBoolean());
        assertFalse(express("checkExpressSign", data + " ", sign).asBoolean());
    }

    /** A tracking update from each tracker's stand-in ends in the logistics order's new state. */
    @Test
    void fixAllTakesTheTrackersStatesOverAndDropsRepeatedRows() throws InterruptedException {
        // The window starts now, so only orders stored during this test fall inside it; its end
        // lies far ahead.
        String from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        birdCode(company("B" + n), "KB" + n);
        kuaiDi100Code(company("K" + n), "kd" + n);
        LogisticsOrderEntity signed = order("B" + n, "S" + n);
        // Two orders share waybill S plus n of one company. With delete set to true, the repair
        // must remove the one stored later.
        LogisticsOrderEntity repeated = order("B" + n, "S" + n);
        LogisticsOrderEntity refused = order("K" + n, "T" + n);
        LogisticsOrderEntity unknown = order("K" + n, "U" + n);
        // The KuaiDi100 orders get trace_type 3 and express_flag 2, the values the post job leaves
        // in KuaiDi100PostOrderJobTest.
        jdbc.update("UPDATE tb_qiho_logistics_order SET trace_type = 3, express_flag = 2 WHERE logistics_code = ?", "K" + n);
        // Bird state 3 with StateEx 301 must end as SUCCESS with 正常签收. KuaiDi100 state 14 must end
        // as REJECTED with 拒签, and state 8 must leave its order at ACCEPT.
        rest.postForObject("/kdniao/standin/traces", Map.of("ShipperCode", "KB" + n, "LogisticCode", "S" + n, "State", "3", "StateEx", "301"), Void.class);
        rest.postForObject("/kuaidi100/standin/states", Map.of("com", "kd" + n, "num", "T" + n, "state", "14"), Void.class);
        rest.postForObject("/kuaidi100/standin/states", Map.of("com", "kd" + n, "num", "U" + n, "state", "8"), Void.class);

        // The delete option is passed as the string true, not a boolean.
        express("FixAllExpress", Map.of("fromDate", from, "endDate", "2099-01-01 00:00:00", "delete", "true"));
        // The asserts that follow run only after await has seen both the signed and the refused
        // order change.
        await(() -> "SUCCESS".equals(reload(signed).getOrderStatus()) && "REJECTED".equals(reload(refused).getOrderStatus()));
        assertEquals("正常签收", reload(signed).getLogisticsStatus());
        assertEquals("拒签", reload(refused).getLogisticsStatus());
        assertEquals("ACCEPT", reload(unknown).getOrderStatus());
        assertNull(reload(repeated));
    }

    @Test
    void fixExpressSignRepairsTheOrdersOfTheTimeGivenFromTheirTrackersState() {
        String from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        birdCode(company("B" + n), "KB" + n);
        LogisticsOrderEntity signed = order("B" + n, "F" + n);
        // N plus n has no bird code mapped, and no tracking state is posted for G plus n.
        LogisticsOrderEntity unmapped = order("N" + n, "G" + n);
        rest.postForObject("/kdniao/standin/traces", Map.of("ShipperCode", "KB" + n, "LogisticCode", "F" + n, "State", "3", "StateEx", "301"), Void.class);

        // No await is used here, so the new status must already be stored when fixExpressSign
        // returns.
        assertTrue(express("fixExpressSign", Map.of("fromDate", from, "endDate", "2099-01-01 00:00:00")).asBoolean());
        assertEquals("SUCCESS", reload(signed).getOrderStatus());
        // A company the tracker has no code for is left as it was, not taken as refused.
        assertEquals("ACCEPT", reload(unmapped).getOrderStatus());
    }

    @Test
    void theTrackersCodesAreRepairedOnce() {
        JsonNode found = call("RemoteLogisticsService", "findByCode", "YTO");
        // YTO carries no suffix, so it may already be stored; it is created only when findByCode
        // answers null.
        long yto = found.isNull() ? company("YTO") : found.get("id").asLong();
        // Each repair runs twice, yet every count below must stay at 1, so a second run must add
        // no rows.
        assertTrue(express("repairExpress100").asBoolean());
        assertTrue(express("repairExpressBird").asBoolean());
        assertTrue(express("repairExpress100").asBoolean());
        assertTrue(express("repairExpressBird").asBoolean());
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM tb_express100_logistics WHERE logistics_code = 'yuantong'", Integer.class));
        // The yuantong row must point at this YTO company's id.
        assertEquals(yto, jdbc.queryForObject("SELECT baiqi_logistics_id FROM tb_express100_logistics WHERE logistics_code = 'yuantong'", Long.class));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM tb_baiqi_express_code_mapping WHERE logistics_code = 'YTO' AND express_platform = 'BIRD'", Integer.class));
    }
}
