package com.soldatia.center.api.params;

import java.io.Serializable;

import lombok.Data;

/**
 * The audit of an order awaiting approval: auditResult 1 passes it, any other value rejects it.
 */
@Data
public class OrderAuditParams implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderId;
    private Integer auditResult;
    private String remark;
}
