package com.soldatia.center.common.entity.item;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An item with the detail text and ext params of its tb_qiho_item_ext row.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QihoItemDetailEntity extends QihoItemEntity {

    private String detail;

    private String extParam;
}
