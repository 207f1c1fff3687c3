package com.soldatia.center.common.entityd.qiho.advert;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_tuia_advert_consume: what an advert plan of the ad platform consumed by its
 * belong date (amounts in hundredths of a yuan).
 */
@Data
public class BaiqiTuiaAdvertConsumeEntity {

    private Long id;
    private Long advertId;
    private String advertName;
    private Long planId;
    private String planName;
    private Integer state;
    private Long budgetPerday;
    private Long consumeTotal;
    private Long exposureCount;
    private Long clickCount;
    private Date belongDate;
    private Date gmtCreate;
}
