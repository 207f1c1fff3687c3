package com.soldatia.center.api.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One rule of a strategy: the order field it reads (a ShotOrderFieldEnum val), the comparison (a
 * ShotOrderRuleEnum val) and the threshold it compares with.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class StrategyRuleDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private String fieldName;
    private String ruleName;
    private String threshold;
    /** Set while a rule of a strategy that holds for some merchants only is checked. */
    private boolean partMerchant;
}
