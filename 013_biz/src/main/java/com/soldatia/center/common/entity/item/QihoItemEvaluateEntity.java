package com.soldatia.center.common.entity.item;

import com.soldatia.center.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of tb_qiho_item_evaluate: an evaluation shown on an item's page.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QihoItemEvaluateEntity extends BaseEntity {

    private Long itemId;

    private String consumerName;

    private String content;

    private Integer sort;

    private Boolean deleted;
}
