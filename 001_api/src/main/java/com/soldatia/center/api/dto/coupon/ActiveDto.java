/*
 * A campaign passed between layers, with its name, rule text, time window and the ids of its
 * coupons; Lombok's @Data writes its accessors, equals and toString.
 */
package com.soldatia.center.api.dto.coupon;

import com.soldatia.center.api.dto.BaseDto;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 活动
 */
@Data
public class ActiveDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String activeName;

    private String activeRule;

    private Date startTime;

    private Date endTime;

    /** 活动下的优惠券 */
    private List<Long> couponIds;

    private Date gmtCreate;

    private Date gmtModified;
}
