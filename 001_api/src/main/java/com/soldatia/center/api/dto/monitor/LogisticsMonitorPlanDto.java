package com.soldatia.center.api.dto.monitor;

import java.util.Date;
import java.util.List;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A logistics monitoring plan: a delivery company watched with its strategies.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class LogisticsMonitorPlanDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String planName;

    /** 配送方式 */
    private String logisticsCode;

    private List<LogisticsMonitorStrategyDto> strategyList;

    private Date gmtCreate;
}
