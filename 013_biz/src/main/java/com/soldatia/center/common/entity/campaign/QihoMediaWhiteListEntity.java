/*
 * Holds one whitelisted media app, identified by appId and appName, with a free-text remark.
 */
package com.soldatia.center.common.entity.campaign;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_media_white_list.
 */
@Data
public class QihoMediaWhiteListEntity {

    private Long id;
    private Long appId;
    private String appName;
    private String remark;
    private Date gmtCreate;
    private Date gmtModified;
}
