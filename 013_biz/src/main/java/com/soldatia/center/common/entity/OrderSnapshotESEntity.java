package com.soldatia.center.common.entity;

import com.soldatia.center.common.entity.order.QihoOrderSnapshotEntity;

import java.util.List;

import lombok.Data;

/**
 * One part of an export from the order index, and the scrollId of the next part (null after the
 * last).
 */
@Data
public class OrderSnapshotESEntity {

    private List<QihoOrderSnapshotEntity> list;

    private String scrollId;
}
