/*
 * A logistics company under its short code; LogisticsNicknameDto rows point at its id with other
 * names, and LogisticsOrderDto names it by logisticsCode.
 */
package com.soldatia.center.api.dto.logistics;

import java.util.Date;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A logistics company: its code (e.g. "YTO") and name.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class LogisticsDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String logisticsCode;

    private String logisticsName;

    private Date gmtCreate;

    private Date gmtModified;
}
