package com.soldatia.center.biz.event;

import com.soldatia.center.api.dto.OrderSnapshotDto;

/**
 * A temporary order became a formal order; tokenId is the device token its page sent.
 */
public class OrderCreateFromTmpEvent {

    private OrderSnapshotDto orderSnapshot;

    private String tokenId;

    public OrderSnapshotDto getOrderSnapshot() {
        return orderSnapshot;
    }

    public void setOrderSnapshot(OrderSnapshotDto orderSnapshot) {
        this.orderSnapshot = orderSnapshot;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }
}
