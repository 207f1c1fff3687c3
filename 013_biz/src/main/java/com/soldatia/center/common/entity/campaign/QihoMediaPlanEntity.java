package com.soldatia.center.common.entity.campaign;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_media_plan; deleted marks a plan made invalid.
 */
@Data
public class QihoMediaPlanEntity {

    private Long id;

    private String mediaName;

    private String qihoCode;

    private Long channelId;

    private String channelName;

    private String creator;

    private String updator;

    private Boolean deleted;

    private Date gmtCreate;

    private Date gmtModified;
}
