package com.soldatia.center.common.entityd.qiho.abtest;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_test_plan; planDetail holds the strategies as JSON.
 */
@Data
public class QihoTestPlanEntity {

    private Long id;

    private Long itemId;

    private String planCode;

    private String planName;

    private String planStatus;

    private String planDetail;

    private String updator;

    private Boolean deleted;

    private Date gmtCreate;

    private Date gmtModified;
}
