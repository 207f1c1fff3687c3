package com.soldatia.center.common.entityd.qiho.merchant;

import com.soldatia.center.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of tb_baiqi_merchant_undelivery: an area (by code) a merchant does not deliver to.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BaiqiMerchantUndeliveryEntity extends BaseEntity {

    private Long merchantId;

    private String areaNum;

    private String areaName;
}
