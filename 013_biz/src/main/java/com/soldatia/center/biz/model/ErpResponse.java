/*
 * Maps the top-level reply of an ERP stock call: fastjson binds the code, message, current_count
 * and stock_change_list keys, and keeps all of them as strings.
 */
package com.soldatia.center.biz.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ErpResponse {
    @JSONField(name = "code")
    private String code;

    /**
     * The change list arrives as one raw string, so any list inside it must be parsed separately
     * by the caller.
     */
    @JSONField(name = "stock_change_list")
    private String stockChangeList;

    /**
     * Bound to the JSON key message; the accessors use the Java name meassge.
     */
    @JSONField(name = "message")
    private String meassge;

    @JSONField(name = "current_count")
    private String currentCount;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStockChangeList() {
        return stockChangeList;
    }

    public void setStockChangeList(String stockChangeList) {
        this.stockChangeList = stockChangeList;
    }

    public String getMeassge() {
        return meassge;
    }

    public void setMeassge(String meassge) {
        this.meassge = meassge;
    }

    public String getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(String currentCount) {
        this.currentCount = currentCount;
    }
}
