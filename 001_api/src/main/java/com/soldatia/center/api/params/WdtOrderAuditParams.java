package com.soldatia.center.api.params;

import java.io.Serializable;

import lombok.Data;

/**
 * One row of a shipping file to audit: its row number, the order's ERP id and merchant, and the
 * waybill with its logistics company.
 */
@Data
public class WdtOrderAuditParams implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer rowNum;

    private String erpId;

    private String merchantId;

    private String postId;

    private String logisticsCode;

    private String logisticsName;
}
