package com.soldatia.center.api.params;

import java.io.Serializable;

import lombok.Data;

/**
 * Filters of the media plans: the channel, part of the media name and the qiho code, each optional.
 */
@Data
public class MediaPlanParams implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long channelId;

    private String mediaName;

    private String qihoCode;
}
