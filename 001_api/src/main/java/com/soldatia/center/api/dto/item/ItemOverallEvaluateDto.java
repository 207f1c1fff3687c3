/*
 * A serializable summary of an item's reviews. It holds three ratings kept as strings, plus two
 * counts, with plain getters and setters. It is nested inside ItemRichEvaluateDto alongside the
 * individual review list.
 */
package com.soldatia.center.api.dto.item;

import java.io.Serializable;

public class ItemOverallEvaluateDto implements Serializable {
    /**
     * This is a fixed value so that serialized instances still deserialize after the class
     * changes.
     */
    private static final long serialVersionUID = 4847338807846706083L;
    private String overallRating;//总体评价
    private String logisticsRating;//物流评价
    private String serviceRating;//服务评价
    /**
     * This is a boxed Integer, so it stays null until set, and unboxing it unchecked throws a
     * NullPointerException.
     */
    private Integer positiveCount;
    /**
     * This can also be null, so a caller dividing positiveCount by it must guard against both null
     * and zero.
     */
    private Integer totalCount;

    public String getOverallRating() {
        return overallRating;
    }

    public void setOverallRating(String overallRating) {
        this.overallRating = overallRating;
    }

    public String getLogisticsRating() {
        return logisticsRating;
    }

    public void setLogisticsRating(String logisticsRating) {
        this.logisticsRating = logisticsRating;
    }

    public String getServiceRating() {
        return serviceRating;
    }

    public void setServiceRating(String serviceRating) {
        this.serviceRating = serviceRating;
    }

    public Integer getPositiveCount() {
        return positiveCount;
    }

    public void setPositiveCount(Integer positiveCount) {
        this.positiveCount = positiveCount;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
