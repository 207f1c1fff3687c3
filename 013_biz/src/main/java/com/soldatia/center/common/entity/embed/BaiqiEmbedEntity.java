package com.soldatia.center.common.entity.embed;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_embed: one tracking send of an order; result is the num of EmbedResultEnum.
 */
@Data
public class BaiqiEmbedEntity {

    private Long id;

    private String orderId;

    private Integer result;

    private String url;

    private String callbackData;

    private Long skinId;

    private Date gmtCreate;

    private Date gmtModified;
}
