/*
 * A coupon template with its name, face value, usage threshold and threshold type, and the days it
 * lasts after being received; CouponConsumerDto repeats these fields for each copy a user holds.
 */
package com.soldatia.center.api.dto.coupon;

import com.soldatia.center.api.dto.BaseDto;

import java.util.Date;

import lombok.Data;

/**
 * 优惠券
 */
@Data
public class CouponDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String couponName;

    /** 面额(分) */
    private Integer couponValue;

    /** 使用条件类型, CouponAstrictEnum 的 code */
    private String employConditType;

    /** 使用门槛(分) */
    private Integer employCondit;

    /** 领取后的有效天数 */
    private Integer absoluteEmployTime;

    private Date gmtCreate;

    private Date gmtModified;
}
