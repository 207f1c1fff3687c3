/*
 * Plain Lombok data holder where bizType and bizStatus are Integer codes, and all fields take part
 * in equals and hashCode.
 */
package com.soldatia.center.common.entityd.qiho.bizlog;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_biz_log.
 */
@Data
public class QihoBizLogEntity {

    private Long id;

    private Integer bizType;

    private Integer bizStatus;

    private String content;

    private String operator;

    private Date gmtCreate;

    private Date gmtModified;
}
