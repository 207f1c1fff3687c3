/*
 * Adds a logistics code filter to the inherited paging fields.
 */
package com.soldatia.center.api.params;

/**
 * 通过物流编码查询
 */
public class MonitorPlanQueryParam extends PageQueryParams{
    //物流编码
    private String logisticsCode;


    public String getLogisticsCode() {
        return logisticsCode;
    }

    public void setLogisticsCode(String logisticsCode) {
        this.logisticsCode = logisticsCode;
    }
}
