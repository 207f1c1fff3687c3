/*
 * Holds one stock-sync acknowledgement entry that fastjson fills from snake_case JSON keys: the
 * record id, the synced stock quantity as a double, and the stock change count kept as text.
 */
package com.soldatia.center.biz.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 *
 * sync_stock 同步的库存数
 * rec_id 唯一编号
 * stock_change_count 当时库存量
 */
public class AckErpStock {
    @JSONField(name = "rec_id")
    private Long recId;

    @JSONField(name = "sync_stock")
    private double stockNum;

    /**
     * Kept as a String, so any numeric use needs parsing by the caller.
     */
    @JSONField(name = "stock_change_count")
    private String stockChangeCount;

    public double getStockNum() {
        return stockNum;
    }

    public void setStockNum(double stockNum) {
        this.stockNum = stockNum;
    }

    public Long getRecId() {
        return recId;
    }

    public void setRecId(Long recId) {
        this.recId = recId;
    }

    public String getStockChangeCount() {
        return stockChangeCount;
    }

    public void setStockChangeCount(String stockChangeCount) {
        this.stockChangeCount = stockChangeCount;
    }
}
