/*
 * Plain Lombok data holder in which equals and hashCode compare all fields, so two rows match only
 * when every column, timestamps included, is equal.
 */
package com.soldatia.center.common.entityd.qiho.account;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_account.
 */
@Data
public class BaiqiAccountEntity {

    private Long id;

    private String account;

    private String pwd;

    private String name;

    private String mobile;

    private Integer accountType;

    private Long relationId;

    private Long parentId;

    private Integer state;

    private Date gmtCreate;

    private Date gmtModified;
}
