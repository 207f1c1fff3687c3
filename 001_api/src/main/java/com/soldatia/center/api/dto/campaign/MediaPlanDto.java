package com.soldatia.center.api.dto.campaign;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * A media plan under a channel, known to the order pages by its qiho code.
 */
@Data
public class MediaPlanDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String mediaName;

    private String qihoCode;

    private Long channelId;

    private String channelName;

    private String creator;

    private String updator;

    private Date gmtCreate;

    private Date gmtModified;
}
