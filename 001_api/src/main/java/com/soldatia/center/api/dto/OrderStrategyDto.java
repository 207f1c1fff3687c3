package com.soldatia.center.api.dto;

import com.soldatia.center.api.enums.ShotOrder.StrategyType;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A strategy on orders: when it acts (strategyType), its rules (strategyRule, a JSON array of
 * StrategyRuleDto, all of which must hold), what it does on a hit (handlerName, a
 * ShotOrderHandlerEnum val), for which merchants (useType, StrategyUseType; merchants for PART) and
 * whether it is in force (status, ChannelStatusEnum).
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class OrderStrategyDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String strategyName;
    private StrategyType strategyType;
    private String handlerName;
    private String strategyRule;
    private Integer useType;
    private Integer status;
    private String creator;
    private String updator;
    private Date gmtCreate;
    private Date gmtModified;
    private List<SimpleIdAndNameDto> merchants;
}
