/*
 * Receives one item's sellable stock from a JSON payload, keyed by bar code; fastjson fills
 * barCode from bar_code and sellStock from sell_stock.
 */
package com.soldatia.center.biz.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 *
 * sell_stock 同步的可售库存数如果是-1表示无限库存
 * barcode 规格ID
 */
public class EdbItemStockResponse {
    @JSONField(name = "bar_code")
    private String barCode;

    /**
     * Boxed Long, so it stays null when sell_stock is absent from the JSON.
     */
    @JSONField(name = "sell_stock")
    private Long sellStock;

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public Long getSellStock() {
        return sellStock;
    }

    public void setSellStock(Long sellStock) {
        this.sellStock = sellStock;
    }
}
