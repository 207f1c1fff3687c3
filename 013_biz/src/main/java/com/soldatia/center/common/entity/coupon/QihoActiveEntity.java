/*
 * Inherits id and timestamps from BaseEntity. callSuper = true makes equals and hashCode compare
 * those fields as well as the name, rule and time window.
 */
package com.soldatia.center.common.entity.coupon;

import com.soldatia.center.common.entity.BaseEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of tb_qiho_active.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QihoActiveEntity extends BaseEntity {

    private String activeName;

    private String activeRule;

    private Date startTime;

    private Date endTime;
}
