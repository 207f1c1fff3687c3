package com.soldatia.center.api.dto;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Where an order came from: the ad (tuiaId, aCid), the media (appId), the page and the device.
 * deviceId holds the device fingerprints as a JSON object, one key per source.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ChannelInfoDto extends BaseDto {

    private static final long serialVersionUID = 1L;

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

    /** Adds (or replaces) one device fingerprint under its key. */
    public void addDeviceId(String key, String value) {
        JSONObject ids = deviceId == null ? new JSONObject() : JSON.parseObject(deviceId);
        ids.put(key, value);
        deviceId = ids.toJSONString();
    }
}
