/*
 * Checks two ways a waybill reaches a tracking service. Triggering the registered
 * KuaiDi100PostOrderJob must mark a due order as posted and leave a subscription at the /kuaidi100
 * endpoint, with the company's mapped code and a callback URL. Posting a KuaiDi100Event on the
 * BizEventBus instead hands a waybill whose company is mapped only for the express bird to the
 * bird. Each test stores its own company, code mapping and order through LogisticsTestBase, keyed
 * by the suffix n.
 */
package com.soldatia.center.biz.logistics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.bo.domain.LogisticsOrderDo;
import com.soldatia.center.biz.event.KuaiDi100Event;
import com.soldatia.center.common.entity.logistics.LogisticsOrderEntity;
import com.soldatia.center.common.support.BizEventBus;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class KuaiDi100PostOrderJobTest extends LogisticsTestBase {

    @Autowired
    private BizEventBus bizEventBus;

    @Test
    void theRegisteredJobPostsTheDueWaybillsToKuaiDi100() throws Exception {
        // The KuaiDi100 code is mapped before the order is stored, and the subscription's company
        // checked below must be this same code, kd plus n.
        kuaiDi100Code(company("K" + n), "kd" + n);
        LogisticsOrderEntity due = order("K" + n, "D" + n);
        triggerJob("KuaiDi100PostOrderJob");
        // The job leaves trace_type 3 on a posted order. The asserts after this line read the
        // order only once await has returned on that value, so express_flag is checked after the
        // job has written it.
        await(() -> Integer.valueOf(3).equals(reload(due).getTraceType()));
        assertEquals(2, reload(due).getExpressFlag());
        // The subscription is looked up by waybill number D plus n, the post id the order was
        // stored with.
        JsonNode subscription = objectMapper.readTree(rest.getForObject("/kuaidi100/standin/subscriptions?number=D" + n, String.class));
        assertEquals("kd" + n, subscription.get("company").asText());
        assertEquals("center-kuaidi100-key", subscription.get("key").asText());
        assertTrue(subscription.get("parameters").get("callbackurl").asText().endsWith("/kuaidi100/callback"));
    }

    @Test
    void theEventGivesWaybillsKuaiDi100DoesNotKnowToTheExpressBird() throws InterruptedException {
        // Only a bird code is mapped for this company, with no KuaiDi100 code.
        birdCode(company("B" + n), "EB" + n);
        LogisticsOrderEntity order = order("B" + n, "E" + n);
        // The event carries a fresh LogisticsOrderDo, not the stored entity, and only its
        // logistics code and post id tie it to the stored order.
        LogisticsOrderDo item = new LogisticsOrderDo();
        item.setLogisticsCode("B" + n);
        item.setPostId("E" + n);
        KuaiDi100Event event = new KuaiDi100Event();
        event.setLogisticsOrderDos(List.of(item));
        bizEventBus.post(event);

        // The active rows for the waybill must be exactly the one bird code EB plus n, so a second
        // subscription row would also fail this check.
        await(() -> jdbc.queryForList("SELECT logistics_code FROM tb_baiqi_logistics_subscribe WHERE post_id = ? AND subscribe_status = 1",
                String.class, "E" + n).equals(List.of("EB" + n)));
        assertEquals("EB" + n, rest.getForObject("/kdniao/standin/subscriptions?LogisticCode=E" + n, String.class));
        // given to the bird, it is no longer due for KuaiDi100
        assertTrue(logisticsOrderDAO.queryNeedToPostOrder(1, 10, order.getId() - 1).stream().noneMatch(o -> o.getId().equals(order.getId())));
        // trace_type stays 0, where a KuaiDi100 post leaves 3 in the test above.
        assertEquals(0, reload(order).getTraceType());
    }
}
