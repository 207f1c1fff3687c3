/*
 * Holds a blacklist entry scoped by merchantId, with bkType, bkValue and operator all kept as
 * strings.
 */
package com.soldatia.center.common.entity.blacklist;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_black_list.
 */
@Data
public class BaiqiBlackListEntity {

    private Long id;

    private Long merchantId;

    private String bkType;

    private String bkValue;

    private String operator;

    private Date gmtCreate;

    private Date gmtModified;
}
