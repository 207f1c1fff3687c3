/*
 * Holds the inputs for resolving one shipment: an erp id and an express code, plus the platform
 * logistics code and name attached to it, as a serializable bean of getters and setters.
 */
package com.soldatia.center.api.params;

import java.io.Serializable;

public class ResolveDeliverParams implements Serializable{

    /**
     * The fixed serial version id keeps serialized instances readable across builds while the
     * fields stay compatible.
     */
    private static final long serialVersionUID = -1006640904682176663L;

    private String erpId;

    private String expressCode;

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
