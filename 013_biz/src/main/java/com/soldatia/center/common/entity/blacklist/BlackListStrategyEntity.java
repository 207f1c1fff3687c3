/*
 * Holds a merchant's strategy entry, carrying an addressKeyword and a mobile, along with the
 * operator.
 */
package com.soldatia.center.common.entity.blacklist;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_black_list_strategy.
 */
@Data
public class BlackListStrategyEntity {

    private Long id;

    private Long merchantId;

    private String addressKeyword;

    private String mobile;

    private String operator;

    private Date gmtCreate;

    private Date gmtModified;
}
