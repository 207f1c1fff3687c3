/*
 * Carries one stock record for an ERP spec code: record id, synced stock, change count and
 * spec_no, all bound from snake_case JSON by fastjson. Equality and hashing use only the spec
 * code, so sets and maps treat records with the same spec code as one entry, whatever their rec_id
 * or stock.
 */
package com.soldatia.center.biz.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * recId 唯一编号
 *specNo  商品编码
 *sync_stock 同步的库存数
 */
public class ErpStock {
    @JSONField(name = "rec_id")
    private Long recId;

    @JSONField(name = "sync_stock")
    private double stockNum;

    @JSONField(name = "stock_change_count")
    private String stockChangeCount;

    @JSONField(name = "spec_no")
    private String specNo;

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

    public String getSpecNo() {
        return specNo;
    }

    public void setSpecNo(String specNo) {
        this.specNo = specNo;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument is never equal; any other argument is cast straight to ErpStock.
        if (obj == null) {
            return false;
        }
        ErpStock erpStock = (ErpStock) obj;
        return erpStock.getSpecNo().equals(this.getSpecNo());
    }

    @Override
    public int hashCode() {
        // Stays consistent with equals because both derive from specNo alone.
        return this.getSpecNo().hashCode();
    }
}
