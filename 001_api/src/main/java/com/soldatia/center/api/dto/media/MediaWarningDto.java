package com.soldatia.center.api.dto.media;

import java.math.BigDecimal;
import java.util.Date;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An alert of a media whose share of invalid temporary orders reached the threshold in a period.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class MediaWarningDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long appId;
    private String appName;
    private Integer invalidOrderNum;
    private Integer normalOrderNum;
    private BigDecimal threshold;
    private BigDecimal invalidRate;
    private Date startTime;
    private Date endTime;
}
