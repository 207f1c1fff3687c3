package com.soldatia.center.common.entity;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_ab_test_sku; skuInfo holds the test SKUs as JSON.
 */
@Data
public class QihoAbTestSkuEntity {

    private Long id;

    private Long itemId;

    private String metadataKey;

    private String skuInfo;

    private Date gmtCreate;

    private Date gmtModified;
}
