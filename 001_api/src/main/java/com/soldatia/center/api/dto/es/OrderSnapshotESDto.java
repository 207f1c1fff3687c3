package com.soldatia.center.api.dto.es;

import com.soldatia.center.api.dto.OrderSnapshotDto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * One part of an order export, and the scrollId that fetches the next part (none when it is the
 * last).
 */
@Data
public class OrderSnapshotESDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<OrderSnapshotDto> list;
    private String scrollId;
}
