package com.soldatia.center.common.entityd.qiho;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_business_log: an operation the system did, its result (0 success, 1 failure) and
 * its details as JSON.
 */
@Data
public class BusinessLogEntity {

    private Long id;

    private Integer businessType;

    private String businessUserId;

    private String businessDesc;

    private Integer businessResult;

    private String businessLog;

    private Date gmtCreate;
}
