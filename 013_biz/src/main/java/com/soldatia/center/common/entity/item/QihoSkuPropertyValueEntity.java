package com.soldatia.center.common.entity.item;

import com.soldatia.center.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of tb_qiho_sku_property_value: a value of a SKU property.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QihoSkuPropertyValueEntity extends BaseEntity {

    private Long propId;

    private String valueName;
}
