package com.soldatia.center.api.dto.campaign;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * A media (app) on the white list: its orders get the white-list order SMS.
 */
@Data
public class MediaWhiteListDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long appId;
    private String appName;
    private String remark;
    private Date gmtCreate;
    private Date gmtModified;
}
