package com.soldatia.center.common.entityd.qiho.tag;

import com.soldatia.center.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of tb_qiho_item_tag: a tag put on an item.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QihoItemTagEntity extends BaseEntity {

    private Long itemId;

    private Long tagId;
}
