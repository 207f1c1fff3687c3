/*
 * Holds headline totals, overall and current-week consumption and order counts, as Long fields
 * that stay null until set, so a caller unboxing them for display or arithmetic must handle null
 * first.
 */
package com.soldatia.center.api.dto.data;

import java.io.Serializable;

public class OverAllDataDto implements Serializable{

    // 总消耗
    private Long consumeTotal;
    // 本周消耗
    private Long weekConsumeTotal;
    // 本周下单
    private Long weekOrderTotal;
    // 下单
    private Long orderTotal;

    public Long getConsumeTotal() {
        return consumeTotal;
    }

    /**
     * Long leaves room for running totals beyond the int range used by the per-row count classes.
     */
    public void setConsumeTotal(Long consumeTotal) {
        this.consumeTotal = consumeTotal;
    }

    public Long getWeekConsumeTotal() {
        return weekConsumeTotal;
    }

    public void setWeekConsumeTotal(Long weekConsumeTotal) {
        this.weekConsumeTotal = weekConsumeTotal;
    }

    public Long getWeekOrderTotal() {
        return weekOrderTotal;
    }

    public void setWeekOrderTotal(Long weekOrderTotal) {
        this.weekOrderTotal = weekOrderTotal;
    }

    public Long getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(Long orderTotal) {
        this.orderTotal = orderTotal;
    }
}
