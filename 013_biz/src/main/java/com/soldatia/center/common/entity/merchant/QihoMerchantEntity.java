package com.soldatia.center.common.entity.merchant;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_merchant.
 */
@Data
public class QihoMerchantEntity {

    private Long id;

    private String merchantName;

    private Date gmtCreate;

    private Date gmtModified;
}
