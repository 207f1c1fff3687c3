package com.soldatia.center.common.entityd.qiho.media;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_media_warning; threshold and invalidRate are ratios times 10000.
 */
@Data
public class BaiqiMediaWarningEntity {

    private Long id;
    private Long appId;
    private String appName;
    private Integer invalidOrderNum;
    private Integer normalOrderNum;
    private Integer threshold;
    private Integer invalidRate;
    private Date startTime;
    private Date endTime;
    private Date gmtCreate;
}
