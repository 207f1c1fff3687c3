package com.soldatia.center.common.entity.item;

import com.soldatia.center.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of tb_qiho_item_ext: an item's detail text and its ext params (a JSON object of strings).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QihoItemExtEntity extends BaseEntity {

    private Long itemId;

    private String detail;

    private String extParam;
}
