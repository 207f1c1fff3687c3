/*
 * Unlike the merchant blacklist, this row has no merchantId, and its entry type is a
 * QueryBlackListTypeEnum rather than a string.
 */
package com.soldatia.center.common.entity.blacklist;

import com.soldatia.center.api.enums.QueryBlackListTypeEnum;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_black_list, the general blacklist.
 */
@Data
public class QihoBlackListEntity {

    private Long id;

    private QueryBlackListTypeEnum type;

    private String bkValue;

    private String remarks;

    private Date gmtCreate;

    private Date gmtModified;
}
