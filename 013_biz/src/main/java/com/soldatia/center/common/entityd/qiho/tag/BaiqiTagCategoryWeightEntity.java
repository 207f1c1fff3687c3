package com.soldatia.center.common.entityd.qiho.tag;

import com.soldatia.center.common.entity.BaseEntity;
import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of tb_baiqi_tag_category_weight: the weight of a tag within a second-level category.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BaiqiTagCategoryWeightEntity extends BaseEntity {

    private Long tagId;

    private Long categoryId;

    private BigDecimal weight;
}
