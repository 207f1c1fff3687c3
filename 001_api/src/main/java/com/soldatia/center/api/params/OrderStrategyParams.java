package com.soldatia.center.api.params;

import com.soldatia.center.api.enums.ShotOrder.StrategyType;

import java.io.Serializable;

import lombok.Data;

/**
 * Filters of the strategy query, each one only when set; the strategy name matches in part.
 */
@Data
public class OrderStrategyParams implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String strategyName;
    private StrategyType strategyType;
    private String handlerName;
    private Integer useType;
    private Integer status;
}
