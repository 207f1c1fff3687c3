package com.soldatia.center.api.dto.order;

import com.soldatia.center.api.dto.BaseDto;

import java.util.Date;

import lombok.Data;

/**
 * A merchant's uploaded delivery file: confirm the orders of its rows as shipped (recordType
 * CONFIRM, with the logistics company of logisticsCode) or cancel their delivery (CANCEL). The job
 * works it off and keeps the state and the counts of its rows here.
 */
@Data
public class DeliveryRecordDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long merchantId;
    /** DeliveryRecordTypeEnum code */
    private Integer recordType;
    private String fileUrl;
    private String logisticsCode;
    private Integer totalCount;
    private Integer succeedCount;
    private Integer updatedCount;
    private Integer failedCount;
    /** DeliveryRecordStateEnum code */
    private Integer state;
    /** the failed row numbers, or why the whole file failed */
    private String remark;
    private Date gmtCreate;
    private Date gmtModified;
}
