package com.soldatia.center.api.params;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 用户优惠券查询条件; a null field does not filter. nowTime keeps the coupons valid at that time.
 */
@Data
public class CouponConsumerQuery implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mobile;

    private Long couponId;

    private Integer couponStatus;

    private Date nowTime;
}
