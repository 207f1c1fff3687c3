package com.soldatia.center.common.entityd.qiho.ordertmp;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_filter_rule_hit: a filter rule that a temporary order hit (ruleCode its code,
 * rule its name).
 */
@Data
public class BaiqiFilterRuleHitEntity {

    private Long id;
    private String orderId;
    private String ruleCode;
    private String rule;
    private Date gmtCreate;
}
