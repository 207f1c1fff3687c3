/*
 * Checks the lookup of orders whose push to a third party failed, filtered by a time window and a
 * merchant. The helper stores an order snapshot and then two identical failure rows for it. The
 * test still expects a single entry for the merchant, carrying the mobile from the snapshot. It
 * also expects nothing from a window in the past, and results for both merchants when the merchant
 * filter is null.
 */
package com.soldatia.center.biz.remoteservice.order;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.soldatia.center.biz.BizTestBase;
import com.soldatia.center.common.dao.QihoOrderSnapshotDAO;
import com.soldatia.center.common.daoh.qiho.order.QihoOrderPushThirdPartyFailMapper;
import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;
import com.soldatia.center.common.entityd.qiho.order.QihoOrderPushThirdPartyFailEntity;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class RemoteQihoOrderPushThirdPartyFailServiceTest extends BizTestBase {

    @Autowired
    private QihoOrderSnapshotDAO qihoOrderSnapshotDAO;

    @Autowired
    private QihoOrderPushThirdPartyFailMapper qihoOrderPushThirdPartyFailMapper;

    private void failedPush(QihoOrderSnapshotEntity order) {
        qihoOrderSnapshotDAO.insert(order);
        QihoOrderPushThirdPartyFailEntity fail = new QihoOrderPushThirdPartyFailEntity();
        fail.setOrderId(order.getOrderId());
        fail.setMerchantId(order.getMerchantId());
        fail.setFailReason("timeout");
        // The same entity is inserted twice, which leaves two failure rows for one order.
        qihoOrderPushThirdPartyFailMapper.insert(fail);
        qihoOrderPushThirdPartyFailMapper.insert(fail);
    }

    @Test
    void findsTheFailedOrdersOfAMerchantByDate() {
        long merchant = uniqueNumber();
        QihoOrderSnapshotEntity order = Orders.snapshot(merchant, "13600000000");
        failedPush(order);
        failedPush(Orders.snapshot(merchant + 1, "13600000001"));
        // The time is taken after the inserts, so a window of one minute on either side covers
        // them.
        long now = System.currentTimeMillis();

        // The arguments are start and end in epoch milliseconds, then the merchant. For example,
        // the window runs from now minus 60000 to now plus 60000.
        JsonNode found = call("RemoteQihoOrderPushThirdPartyFailService", "findAllByDate", now - 60_000, now + 60_000, merchant);
        assertEquals(1, found.size());
        assertEquals(order.getOrderId(), found.get(0).get("orderId").asText());
        assertEquals("13600000000", found.get(0).get("mobile").asText());
        // A window that ends a minute before now excludes the rows just written.
        assertEquals(0, call("RemoteQihoOrderPushThirdPartyFailService", "findAllByDate", now - 120_000, now - 60_000, merchant).size());
        // A null merchant drops the merchant filter, so both merchants' orders appear. The check
        // is at least two because other tests may have added rows.
        assertEquals(true, call("RemoteQihoOrderPushThirdPartyFailService", "findAllByDate", now - 60_000, now + 60_000, null).size() >= 2);
    }
}
