/*
 * Maps a shipment record from JSON into Java fields through fastjson, carrying the record id, the
 * order id, the waybill number and the carrier's code and names.
 */
package com.soldatia.center.api.dto.logistics;

import com.alibaba.fastjson.annotation.JSONField;
import com.soldatia.center.api.dto.BaseDto;

public class ErpLogisticsSyncDto extends BaseDto {

    private static final long serialVersionUID = -6771241427906235766L;

    /**
     * The JSONField names bind snake_case JSON keys to these camelCase fields, so renaming an
     * annotated Java field leaves its JSON key unchanged.
     */
    @JSONField(name = "rec_id")
    private String recId;

    /**
     * 系统订单id
     */
    private String tid;

    /**
     * 运单号
     */
    @JSONField(name = "logistics_no")
    private String logisticsNo;

    /**
     * 物流公司名称编码
     */
    @JSONField(name = "logistics_code")
    private String logisticsCode;

    /**
     * 物流公司名称
     */
    @JSONField(name = "logistics_name_erp")
    private String logisticsNameErp;

    /**
     * 物流公司名称
     */
    @JSONField(name = "logistics_name")
    private String logisticsName;

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    /**
     * tid has no JSONField, so fastjson binds it by the property name taken from this getter and
     * setter, and renaming them changes the JSON key.
     */
    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public String getLogisticsCode() {
        return logisticsCode;
    }

    public void setLogisticsCode(String logisticsCode) {
        this.logisticsCode = logisticsCode;
    }

    /**
     * The ERP's carrier name and the plain carrier name are separate keys and fields; nothing here
     * copies one into the other.
     */
    public String getLogisticsNameErp() {
        return logisticsNameErp;
    }

    public void setLogisticsNameErp(String logisticsNameErp) {
        this.logisticsNameErp = logisticsNameErp;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }
}
