package com.soldatia.center.common.params.kuaidiniao;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import lombok.Data;

/**
 * The express bird's answer to a waybill query: its state (e.g. "3"), the finer state (e.g. "301")
 * and the trace.
 */
@Data
public class ExpressResult {

    @JSONField(name = "Success")
    private boolean success;

    @JSONField(name = "Reason")
    private String reason;

    @JSONField(name = "ShipperCode")
    private String shipperCode;

    @JSONField(name = "LogisticCode")
    private String logisticCode;

    @JSONField(name = "State")
    private String state;

    @JSONField(name = "StateEx")
    private String stateEx;

    @JSONField(name = "Traces")
    private List<ExpressResultItem> traces;
}
