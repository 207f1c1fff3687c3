package com.soldatia.center.common.entityd.qiho.ordertmp;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_order_tmp_ext: where a temporary order came from (page, ad ids, media app,
 * test plan, device token, time on the page) and its user.
 */
@Data
public class BaiqiOrderTmpExtEntity {

    private Long id;
    private String orderId;
    private String ip;
    private String userAgent;
    private String url;
    private String tuiaId;
    private String tuiaCid;
    private Long appId;
    private Long skinId;
    private String planCode;
    private String tokenId;
    private Integer remainTime;
    private Long userId;
    private Date gmtCreate;
    private Date gmtModified;
}
