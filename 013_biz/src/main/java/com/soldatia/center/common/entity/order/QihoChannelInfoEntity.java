package com.soldatia.center.common.entity.order;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_channel_info: where an order came from. deviceId holds the device fingerprints
 * as a JSON object.
 */
@Data
public class QihoChannelInfoEntity {

    private Long id;
    private String orderId;
    private String tuiaId;
    private String aCid;
    private Long appId;
    private String channelId;
    private String ip;
    private String userAgent;
    private String url;
    private Long skinId;
    private Integer remainTime;
    private String deviceId;
    private Date gmtCreate;
    private Date gmtModified;

    public String getaCid() {
        return aCid;
    }

    public void setaCid(String aCid) {
        this.aCid = aCid;
    }
}
