package com.soldatia.center.common.entityd.qiho.advert;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_item_advert: the advert of the ad platform that an item is promoted by.
 */
@Data
public class BaiqiItemAdvertEntity {

    private Long id;

    private Long itemId;

    private Long advertId;

    private Boolean advertStatus;

    private String opeartor;

    private Boolean deleted;

    private Date gmtCreate;

    private Date gmtModified;
}
