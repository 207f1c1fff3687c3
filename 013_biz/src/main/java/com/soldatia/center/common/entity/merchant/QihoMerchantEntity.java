/*
 * Lombok's @Data supplies the accessors, and equals and hashCode also weigh the fields inherited
 * from BaseEntity.
 */
package com.soldatia.center.common.entity.merchant;

import com.soldatia.center.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of tb_qiho_merchant.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QihoMerchantEntity extends BaseEntity {

    private String merchantName;

    private String delivery;
}
