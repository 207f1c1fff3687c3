/*
 * Plain Lombok data holder with no base class, so equals and hashCode compare all listed fields,
 * and two rows that differ only in gmtModified are unequal.
 */
package com.soldatia.center.common.entity.order;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_order.
 */
@Data
public class QihoOrderEntity {

    private Long id;
    private String orderId;
    private Long merchantId;
    private String consumerName;
    private String mobile;
    private String province;
    private String city;
    private String district;
    private String address;
    private String idCard;
    private String message;
    /**
     * orderAmt is an Integer wrapper, so it holds whole units and may be null until set.
     */
    private Integer orderAmt;
    private String payType;
    private String fundStatus;
    private String orderStatus;
    private String remark;
    private String delivery;
    private String planCode;
    private Date gmtCreate;
    private Date gmtModified;
}
