package com.soldatia.center.api.params;

import com.soldatia.center.api.enums.ShotOrder.OrderProcessWayEnum;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * How an order that a strategy caught is to be processed, and since when.
 */
@Data
public class OrderGainParams implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderId;
    private OrderProcessWayEnum orderProcessWayEnum;
    private Date processTime;
}
