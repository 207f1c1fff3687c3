package com.soldatia.center.api.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The outcome of checking an order against the strategies before it is placed: whether a strategy
 * hit (checkResult), and then which one, what the caller must do (handlerName, a
 * ShotOrderHandlerEnum val) and the text to show the consumer.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class StrategyCheckResultDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private boolean checkResult;
    private Long strategyId;
    private String strategyName;
    private String handlerName;
    private String failText;
}
