package com.soldatia.center.common.entityd.qihostatistics;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_tuia_app_statis: a media (app) of the ad platform and its name.
 */
@Data
public class BaiqiTuiaAppStatisEntity {

    private Long id;
    private Long appId;
    private String appName;
    private Date gmtCreate;
    private Date gmtModified;
}
