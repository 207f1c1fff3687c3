package com.soldatia.center.common.entityd.qiho.tag;

import com.soldatia.center.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of tb_qiho_tag_type_category: a first-level category a tag type applies to.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QihoTagTypeCategoryEntity extends BaseEntity {

    private Long typeId;

    private Long categoryId;
}
