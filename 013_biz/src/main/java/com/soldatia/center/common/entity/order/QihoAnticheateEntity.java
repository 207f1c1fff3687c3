package com.soldatia.center.common.entity.order;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_anticheate: one rule an order hit.
 */
@Data
public class QihoAnticheateEntity {

    private Long id;
    private String orderId;
    private String rule;
    private Date gmtCreate;
    private Date gmtModified;
}
