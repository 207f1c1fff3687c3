package com.soldatia.center.common.entityd.qiho.logistics;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_logistics_subscribe: a waybill given to a tracking platform; subscribeStatus is 1 once the platform took it.
 */
@Data
public class BaiqiLogisticsSubscribeEntity {

    private Long id;
    private String postId;
    private String logisticsCode;
    private String expressPlatform;
    private Integer subscribeStatus;
    private Date gmtCreate;
    private Date gmtModified;
}
