package com.soldatia.center.common.entity.order;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_channel_info: where an order came from (the ad, the media app, the page).
 */
@Data
public class QihoChannelInfoEntity {

    private Long id;
    private String orderId;
    private String tuiaId;
    private Long appId;
    private String channelId;
    private String ip;
    private String url;
    private Date gmtCreate;
    private Date gmtModified;
}
