/*
 * Defines a coupon's name, value and use condition. absoluteEmployTime is a boxed Integer, so it
 * may be null, and equals also covers the BaseEntity fields.
 */
package com.soldatia.center.common.entity.coupon;

import com.soldatia.center.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of tb_qiho_coupon.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QihoCouponEntity extends BaseEntity {

    private String couponName;

    private Integer couponValue;

    private String employConditType;

    private Integer employCondit;

    private Integer absoluteEmployTime;
}
