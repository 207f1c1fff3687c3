package com.soldatia.center.common.entityd.qiho.logistics;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_logistics: a logistics company, by our code (e.g. "YTO").
 */
@Data
public class BaiqiLogisticsEntity {

    private Long id;
    private String logisticsCode;
    private String logisticsName;
    private Date gmtCreate;
    private Date gmtModified;
}
