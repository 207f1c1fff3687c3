package com.soldatia.center.common.entityd.qiho.user;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_user_evaluate: a user's evaluation of an order.
 */
@Data
public class BaiqiUserEvaluateEntity {

    private Long id;

    private String orderId;

    private Long itemId;

    private Integer score;

    private String content;

    private Date gmtCreate;

    private Date gmtModified;
}
