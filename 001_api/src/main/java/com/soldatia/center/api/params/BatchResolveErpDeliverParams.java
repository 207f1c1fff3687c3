/*
 * Describes one entry of a batch shipment resolution: the erp id and express code going in, the
 * platform logistics code and name, and a dealResult recording whether the entry was handled.
 */
package com.soldatia.center.api.params;

import java.io.Serializable;

public class BatchResolveErpDeliverParams implements Serializable {

    private static final long serialVersionUID = -4740461433770968069L;
    /**
     * Values for dealResult: 1 means the entry succeeded and 0 means it failed.
     */
    public static final int DEAL_RESULT_SUCCESS = 1;
    public static final int DEAL_RESULT_FAILD = 0;

    private String erpId;

    private String expressCode;
    /**
     * Null until a result is set; meant to hold DEAL_RESULT_SUCCESS or DEAL_RESULT_FAILD, though
     * nothing here enforces it.
     */
    private Integer dealResult;
    private String baiqiLogisticsCode;
    private String baiqiLogisticsName;



    public String getErpId() {
        return erpId;
    }

    public void setErpId(String erpId) {
        this.erpId = erpId;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public Integer getDealResult() {
        return dealResult;
    }

    public void setDealResult(Integer dealResult) {
        this.dealResult = dealResult;
    }
    public String getBaiqiLogisticsCode() {
        return baiqiLogisticsCode;
    }

    public void setBaiqiLogisticsCode(String baiqiLogisticsCode) {
        this.baiqiLogisticsCode = baiqiLogisticsCode;
    }

    public String getBaiqiLogisticsName() {
        return baiqiLogisticsName;
    }

    public void setBaiqiLogisticsName(String baiqiLogisticsName) {
        this.baiqiLogisticsName = baiqiLogisticsName;
    }

}
