/*
 * Plain Lombok data holder where appKey and appSecret are plain Strings, and every field takes
 * part in equals, hashCode and toString.
 */
package com.soldatia.center.common.entityd.qiho.merchant;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_open_interface.
 */
@Data
public class BaiqiOpenInterfaceEntity {

    private Long id;

    private Long relationId;

    private Integer type;

    private String appKey;

    private String appSecret;

    private Date gmtCreate;

    private Date gmtModified;
}
