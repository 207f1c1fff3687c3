package com.soldatia.center.common.entityd.qiho.orderexport;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_order_export_template: an order export template.
 */
@Data
public class OrderExportTemplateEntity {

    private Long id;
    private String tempName;
    private Date gmtCreate;
    private Date gmtModified;
}
