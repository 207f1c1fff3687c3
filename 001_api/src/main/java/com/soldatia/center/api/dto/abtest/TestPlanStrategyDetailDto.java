/*
 * Holds one strategy detail of a test plan: its id and code, a map of Long parameters, a Double
 * flowPercent and skin display data (skin id, price text, detail text, skin type). Each field has
 * a plain getter and setter, and none of them checks or copies its value.
 */
package com.soldatia.center.api.dto.abtest;

import com.soldatia.center.api.dto.BaseDto;

import java.util.Map;

public class TestPlanStrategyDetailDto extends BaseDto {
    private Long planId;
    private String planCode;
    /**
     * The map is stored and returned by reference, so changes made by the caller after setParam,
     * or by a reader after getParam, reach this object too.
     */
    private Map<String,Long> param;
    /**
     * Boxed Double, so it stays null until set, and code that unboxes it must check for null
     * first.
     */
    private Double flowPercent;

    private Long skinId;
    private String priceInfo;
    private String detailText;
    //皮肤类型
    private int skinType;

    public Long getPlanId() {
        return planId;
    }

    public void setPlanId(Long planId) {
        this.planId = planId;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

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

    public Long getSkinId() {
        return skinId;
    }

    public void setSkinId(Long skinId) {
        this.skinId = skinId;
    }

    public String getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(String priceInfo) {
        this.priceInfo = priceInfo;
    }

    public String getDetailText() {
        return detailText;
    }

    public void setDetailText(String detailText) {
        this.detailText = detailText;
    }

    /**
     * skinType is a primitive int, so an unset skin type reads as 0 and never as null, unlike the
     * boxed fields above.
     */
    public int getSkinType() {
        return skinType;
    }

    public void setSkinType(int skinType) {
        this.skinType = skinType;
    }
}
