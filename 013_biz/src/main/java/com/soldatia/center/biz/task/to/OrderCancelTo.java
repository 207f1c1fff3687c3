/*
 * Row model for an Excel import of order cancellations: the order ID column fills orderId, and
 * each row also carries its row number.
 */
package com.soldatia.center.biz.task.to;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.handler.inter.IExcelDataModel;

public class OrderCancelTo implements IExcelDataModel {
    @Excel(name = "订单ID")
    private String orderId;
    private int rowNum;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getRowNum() {
        return rowNum;
    }

    public void setRowNum(int rowNum) {
        // Stores the given index plus one, so an index of 0 is kept as 1.
        this.rowNum = rowNum+1;
    }
}
