package com.soldatia.center.common.entityd.qiho.tag;

import com.soldatia.center.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of tb_qiho_tag: a tag of a tag type.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QihoTagEntity extends BaseEntity {

    private Long typeId;
}
