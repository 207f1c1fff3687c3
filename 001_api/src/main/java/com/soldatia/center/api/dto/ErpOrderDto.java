package com.soldatia.center.api.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An order handed to the ERP (erpId) for delivery: what it asks (erpType, an ErpTypeEnum code),
 * how it stands (erpStatus, an ErpStatusEnum code) and how it ships (delivery, a DeliveryEnum code).
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ErpOrderDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private String erpId;

    private String orderId;

    private String erpType;

    private String erpStatus;

    private String delivery;

    private String failedMessage;
}
