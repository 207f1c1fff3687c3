package com.soldatia.center.common.entityd.qiho;

import com.soldatia.center.common.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A row of tb_qiho_item_detail_record: one saved version of an item's detail text and where it came from.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QihoItemDetailRecordEntity extends BaseEntity {

    private Long itemId;

    private String detail;

    private Integer sourceType;

    private Long sourceId;
}
