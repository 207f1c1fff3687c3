/*
 * Carries the fields sent to Tuia for an ad conversion: Tuia's order and user ids, the channel id,
 * the conversion timestamp, a fixed type and a sign-for subtype. Swagger annotations describe each
 * field for the API docs.
 */
package com.soldatia.center.api.params;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 推啊广告效果转化对接请求参数
 */
@ApiModel(value = "推啊广告效果转化对接请求参数")
public class ForwardToTuiaParams {

    @ApiModelProperty(value = "推啊订单ID")
    private String a_oId;

    @ApiModelProperty(value = "推啊用户ID")
    private String a_cid;

    @ApiModelProperty(value = "渠道ID")
    private String channelId;

    @ApiModelProperty(value = "用户转化时间戳")
    private String a_timeStamp;

    /**
     * Always 8, the conversion type; it is final and has only a getter, so it cannot be switched
     * to 7.
     */
    @ApiModelProperty(value = "类型 ：7:曝光；8:转化")
    private final Integer type = 8;

    /**
     * 9 for signed and 10 for refused; left null until set, and nothing here checks the range.
     */
    @ApiModelProperty(value = "类型： 9-签收, 10-拒签")
    private Integer subType;

    public String getA_oId() {
        return a_oId;
    }

    public void setA_oId(String a_oId) {
        this.a_oId = a_oId;
    }

    public String getA_cid() {
        return a_cid;
    }

    public void setA_cid(String a_cid) {
        this.a_cid = a_cid;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getA_timeStamp() {
        return a_timeStamp;
    }

    public void setA_timeStamp(String a_timeStamp) {
        this.a_timeStamp = a_timeStamp;
    }

    public Integer getType() {
        return type;
    }

    public Integer getSubType() {
        return subType;
    }

    public void setSubType(Integer subType) {
        this.subType = subType;
    }
}
