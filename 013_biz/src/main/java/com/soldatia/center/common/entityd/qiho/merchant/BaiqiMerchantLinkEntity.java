package com.soldatia.center.common.entityd.qiho.merchant;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_merchant_link: an outside object (of relationType, e.g. an advert of the ad
 * platform) and the merchant it belongs to, null while unlinked.
 */
@Data
public class BaiqiMerchantLinkEntity {

    private Long id;
    private Long merchantId;
    private Integer relationType;
    private Long relationId;
    private String relationName;
    private Date gmtCreate;
    private Date gmtModified;
}
