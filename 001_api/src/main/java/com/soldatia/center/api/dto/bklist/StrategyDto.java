/*
 * Holds four Integer thresholds for a blacklist strategy. fastjson's @JSONField annotations map
 * the snake_case JSON keys to these Java fields in both directions.
 */
package com.soldatia.center.api.dto.bklist;

import com.alibaba.fastjson.annotation.JSONField;
import com.soldatia.center.api.dto.BaseDto;

public class StrategyDto extends BaseDto {

    @JSONField(name="order_count")
    private Integer orderCount;
    /**
     * The JSON key is success_ct, so input must use success_ct to fill successRate, and serialized
     * output writes it under that key.
     */
    @JSONField(name="success_ct")
    private Integer successRate;
    @JSONField(name="start_day")
    private Integer startDay;
    @JSONField(name="end_day")
    private Integer endDay;

    /**
     * A key missing from the JSON leaves its boxed field null.
     */
    public Integer getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    public Integer getSuccessRate() {
        return successRate;
    }

    public void setSuccessRate(Integer successRate) {
        this.successRate = successRate;
    }

    public Integer getStartDay() {
        return startDay;
    }

    public void setStartDay(Integer startDay) {
        this.startDay = startDay;
    }

    public Integer getEndDay() {
        return endDay;
    }

    public void setEndDay(Integer endDay) {
        this.endDay = endDay;
    }
}
