/*
 * Carries an order id with its bad-order type and reason.
 */
package com.soldatia.center.api.dto.badorder;

import lombok.Data;

import java.io.Serializable;

@Data
public class BadOrderDto implements Serializable{

    private String orderId;

    private Integer badType;

    private String badReason;
}
