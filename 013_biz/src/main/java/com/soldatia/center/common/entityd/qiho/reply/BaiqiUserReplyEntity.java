package com.soldatia.center.common.entityd.qiho.reply;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_user_reply: a user's reply on an order.
 */
@Data
public class BaiqiUserReplyEntity {

    private Long id;

    private String orderId;

    private String content;

    private Date gmtCreate;

    private Date gmtModified;
}
