/*
 * Repeats the name, value and condition fields of QihoCouponEntity and the astrictRule of
 * QihoCouponAstrictEntity. Beside these, it holds the mobile, status, times and orderId of this
 * taken coupon. callSuper = true adds id and timestamps to equals.
 */
package com.soldatia.center.common.entity.coupon;

import com.soldatia.center.common.entity.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of tb_qiho_coupon_consumer, a coupon a mobile has taken.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QihoCouponConsumerEntity extends BaseEntity {

    private String mobile;

    private Long activeId;

    private Long couponId;

    private String couponName;

    private Integer couponValue;

    private String employConditType;

    private Integer employCondit;

    private Integer couponStatus;

    private Date startTime;

    private Date expireTime;

    private Date employTime;

    private String orderId;

    private String astrictRule;
}
