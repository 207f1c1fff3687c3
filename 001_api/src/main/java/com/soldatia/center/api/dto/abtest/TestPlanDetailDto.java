/*
 * Carries a test plan entry as a map of named Long parameters plus a Double flowPercent, with
 * plain accessors on top of BaseDto.
 */
package com.soldatia.center.api.dto.abtest;

import com.soldatia.center.api.dto.BaseDto;

import java.util.Map;

public class TestPlanDetailDto extends BaseDto {
    /**
     * setParam stores the caller's map reference, so later edits to that map show through
     * getParam.
     */
    private Map<String,Long> param;

    private Double flowPercent;

    public Map<String, Long> getParam() {
        return param;
    }

    public void setParam(Map<String, Long> param) {
        this.param = param;
    }

    public Double getFlowPercent() {
        return flowPercent;
    }

    public void setFlowPercent(Double flowPercent) {
        this.flowPercent = flowPercent;
    }
}
