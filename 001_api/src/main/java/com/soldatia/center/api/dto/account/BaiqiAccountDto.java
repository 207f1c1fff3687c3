package com.soldatia.center.api.dto.account;

import com.soldatia.center.api.dto.BaseDto;

import java.util.Date;

import lombok.Data;

/**
 * An account of the back office. A main account (no parentId) belongs to the merchant or agent
 * that accountType and relationId name; a sub-account names its main account as parentId and
 * shares its type and relation. state is a BaiqiAccountStatusEnum code. The password travels as
 * the caller gives it.
 */
@Data
public class BaiqiAccountDto extends BaseDto {

    private static final long serialVersionUID = 1L;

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
