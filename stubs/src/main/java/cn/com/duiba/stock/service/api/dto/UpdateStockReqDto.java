// Stand-in for a DTO of the stock service, another company's service that no registry serves:
// a change of the stock under one stock id by a positive amount.
package cn.com.duiba.stock.service.api.dto;

import java.io.Serializable;

public class UpdateStockReqDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private long stockId;
    private int stock;

    public long getStockId() {
        return stockId;
    }

    public void setStockId(long stockId) {
        this.stockId = stockId;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }
}
