/*
 * Plain Lombok data holder that keeps both accountId and the account string and has no
 * gmtModified.
 */
package com.soldatia.center.common.entityd.qiho.operatelog;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_operate_log.
 */
@Data
public class BaiqiOperateLogEntity {

    private Long id;

    private Long accountId;

    private String account;

    private String content;

    private Date gmtCreate;
}
