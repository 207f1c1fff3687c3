/*
 * Plain Lombok data holder where each field gets a getter and setter, and equals and hashCode
 * cover all fields, including id and both timestamps.
 */
package com.soldatia.center.common.entity.order;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_erp_order: an order handed to the ERP (erpId) for delivery.
 */
@Data
public class QihoErpOrderEntity {

    private Long id;
    private String erpId;
    private String orderId;
    private String erpType;
    private String erpStatus;
    private String delivery;
    private String failedMessage;
    /**
     * The recipient's name, mobile and address parts are held here as plain Strings beside
     * orderId.
     */
    private String consumerName;
    private String mobile;
    private String province;
    private String city;
    private String district;
    private String address;
    private Long itemId;
    private String itemName;
    private String itemNo;
    private String skuNo;
    private Date gmtCreate;
    private Date gmtModified;
}
