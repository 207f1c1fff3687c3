package com.soldatia.center.common.entityd.qiho.advert;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_tuia_plan: a plan of the ad platform, copied from its consumption, and the
 * item it is bound to (null while unbound).
 */
@Data
public class BaiqiTuiaPlanEntity {

    private Long id;

    private Long planId;

    private String planName;

    private Long advertId;

    private String advertName;

    private Long itemId;

    private Date gmtCreate;

    private Date gmtModified;
}
