package com.soldatia.center.common.entityd.qiho.orderexport;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_order_export_template_field: an order field picked for a template.
 */
@Data
public class OrderExportTemplateFieldEntity {

    private Long id;
    private Long tempId;
    private String fieldCode;
    private String fieldName;
    private Date gmtCreate;
    private Date gmtModified;
}
