/*
 * Holds what is needed to resolve one express tracking number: the erp id, the tracking code, the
 * platform logistics company code and name, and which logistics data source the resolution uses.
 * It is a serializable bean of getters and setters.
 */
package com.soldatia.center.api.params;

import java.io.Serializable;

/**
 * 订单解码需要的参数
 * @Description 快递单号解码
 *
 */
public class ResolveDeliverParams implements Serializable {

    /**
     * The fixed serial version id keeps serialized forms readable across builds while the fields
     * stay compatible.
     */
    private static final long serialVersionUID = -1006640904682176663L;

    /**
     * 物流公司ID
     */
    private String erpId;
    /**
     * 快递单号
     */
    private String expressCode;
    /**
     * 平台物流公司ID
     */
    private String baiqiLogisticsCode;
    /**
     * 平台物流公司名称
     */
    private String baiqiLogisticsName;

    /**
     * 解码所用物流公司数据源
     */
    private Integer source;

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

    /**
     * Integer code for the data source; null when not set, and its allowed values are not defined
     * here.
     */
    public Integer getSource() {
        return source;
    }

    public void setSource(Integer source) {
        this.source = source;
    }
}
