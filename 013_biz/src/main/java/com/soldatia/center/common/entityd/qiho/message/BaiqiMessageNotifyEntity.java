package com.soldatia.center.common.entityd.qiho.message;

import java.util.Date;

import lombok.Data;

/**
 * A row of baiqi_message_notify: a notice of the back office to the merchants.
 */
@Data
public class BaiqiMessageNotifyEntity {

    private Long id;

    private String title;

    private String description;

    private String content;

    private Integer status;

    private Date publishTime;

    private Boolean deleted;

    private Date gmtCreate;

    private Date gmtModified;
}
