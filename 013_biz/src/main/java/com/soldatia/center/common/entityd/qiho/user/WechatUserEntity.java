package com.soldatia.center.common.entityd.qiho.user;

import java.util.Date;

import lombok.Data;

/**
 * A row of baiqi_wechat_user: the mini-program open id and union id of a user.
 */
@Data
public class WechatUserEntity {

    private Long id;

    private Long userId;

    private String miniOpenId;

    private String unionId;

    private String nickName;

    private Date gmtCreate;

    private Date gmtModified;
}
