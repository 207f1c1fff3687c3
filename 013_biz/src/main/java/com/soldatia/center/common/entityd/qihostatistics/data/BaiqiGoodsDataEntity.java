package com.soldatia.center.common.entityd.qihostatistics.data;

import java.util.Date;

import lombok.Data;

/**
 * A row of baiqi_goods_data: the figures of one item on one day.
 */
@Data
public class BaiqiGoodsDataEntity {

    private Long id;

    private Long itemId;

    private Long merchantId;

    private Date curDate;

    private Long adConsume;

    private Integer clickCount;

    private Integer orderCount;

    private Integer signCount;
}
