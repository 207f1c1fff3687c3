package com.soldatia.center.api.params;

import java.io.Serializable;

import lombok.Data;

/**
 * The reports of one monitoring plan.
 */
@Data
public class MonitorReportQueryParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long planId;
}
