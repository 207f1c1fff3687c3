/*
 * Builds order snapshots with new ids, for tests that must store an order before calling the
 * after-sale service.
 */
package com.soldatia.center.biz.remoteservice.order;

import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;

import java.util.UUID;

/** Orders the tests store first. */
final class Orders {

    private Orders() {
    }

    static String newId() {
        // "T" plus the first 18 hex digits of a random UUID with its dashes removed, 19 characters
        // in all.
        return "T" + UUID.randomUUID().toString().replace("-", "").substring(0, 18);
    }

    static QihoOrderSnapshotEntity snapshot(Long merchantId, String mobile) {
        QihoOrderSnapshotEntity order = new QihoOrderSnapshotEntity();
        order.setOrderId(newId());
        order.setMerchantId(merchantId);
        order.setMobile(mobile);
        order.setConsumerName("张三");
        order.setItemName("测试商品");
        order.setQuantity(1);
        order.setPayType("COD");
        order.setOrderStatus("TO_APPROVE");
        return order;
    }
}
