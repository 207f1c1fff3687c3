package com.soldatia.center.common.entity.item;

import com.soldatia.center.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of tb_qiho_sku_property: a SKU property name, tied to an item once the item is saved.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QihoSkuPropertyEntity extends BaseEntity {

    private Long itemId;

    private String propName;

    private Boolean enable;
}
