package com.soldatia.center.api.params.logitics;

import com.soldatia.center.api.params.PageQueryParams;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A page of logistics companies, by code and by a part of the name (either may be left out).
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class LogisticsQueryParam extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private String logisticsCode;

    private String logisticsName;
}
