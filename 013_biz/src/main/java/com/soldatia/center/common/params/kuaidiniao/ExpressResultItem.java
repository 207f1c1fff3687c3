/*
 * One trace step as fastjson reads it, with AcceptTime parsed into a Date using the pattern
 * yyyy-MM-dd HH:mm:ss.
 */
package com.soldatia.center.common.params.kuaidiniao;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

import lombok.Data;

/**
 * One step of the express bird's trace.
 */
@Data
public class ExpressResultItem {

    @JSONField(name = "AcceptTime", format = "yyyy-MM-dd HH:mm:ss")
    private Date acceptTime;

    @JSONField(name = "AcceptStation")
    private String acceptStation;
}
