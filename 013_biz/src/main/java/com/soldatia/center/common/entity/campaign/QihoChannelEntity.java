/*
 * Holds one channel with its creator, updator and deleted flag. deleted is boxed, so it can be
 * null.
 */
package com.soldatia.center.common.entity.campaign;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_channel.
 */
@Data
public class QihoChannelEntity {

    private Long id;

    private String channelName;

    private String creator;

    private String updator;

    private Boolean deleted;

    private Date gmtCreate;

    private Date gmtModified;
}
