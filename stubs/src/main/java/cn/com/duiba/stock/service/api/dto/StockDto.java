// Stand-in for a DTO of the stock service, another company's service that no registry serves:
// the stock left under one stock id.
package cn.com.duiba.stock.service.api.dto;

import java.io.Serializable;

public class StockDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long stockID;
    private Long stock;

    public Long getStockID() {
        return stockID;
    }

    public void setStockID(Long stockID) {
        this.stockID = stockID;
    }

    public Long getStock() {
        return stock;
    }

    public void setStock(Long stock) {
        this.stock = stock;
    }
}
