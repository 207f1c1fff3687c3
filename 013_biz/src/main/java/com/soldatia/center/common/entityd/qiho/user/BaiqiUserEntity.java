package com.soldatia.center.common.entityd.qiho.user;

import java.util.Date;

import lombok.Data;

/**
 * A row of baiqi_user: a user of the platform, whatever the channel it came in by.
 */
@Data
public class BaiqiUserEntity {

    private Long id;

    private String nickName;

    private Date gmtCreate;

    private Date gmtModified;
}
