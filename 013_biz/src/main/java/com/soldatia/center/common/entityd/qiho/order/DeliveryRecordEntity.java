package com.soldatia.center.common.entityd.qiho.order;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_delivery_record: a merchant's uploaded delivery file and how far the job got
 * with it (state and row counts).
 */
@Data
public class DeliveryRecordEntity {

    private Long id;
    private Long merchantId;
    private Integer recordType;
    private String fileUrl;
    private String logisticsCode;
    private Integer totalCount;
    private Integer succeedCount;
    private Integer updatedCount;
    private Integer failedCount;
    private Integer state;
    private String remark;
    private Date gmtCreate;
    private Date gmtModified;
}
