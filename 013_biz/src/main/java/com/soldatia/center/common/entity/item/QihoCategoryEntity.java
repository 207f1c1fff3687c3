package com.soldatia.center.common.entity.item;

import com.soldatia.center.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of tb_qiho_category; pid is the parent category (0 for a first-level one).
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QihoCategoryEntity extends BaseEntity {

    private Long pid;

    private String categoryName;
}
