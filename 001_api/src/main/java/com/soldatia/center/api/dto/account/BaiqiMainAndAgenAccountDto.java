package com.soldatia.center.api.dto.account;

import com.soldatia.center.api.dto.BaseDto;

import java.util.Date;

import lombok.Data;

/**
 * A main account of a merchant or of an agent, as the back office lists them (no password).
 */
@Data
public class BaiqiMainAndAgenAccountDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String account;

    private String name;

    private String mobile;

    private Integer accountType;

    private Long relationId;

    private Integer state;

    private Date gmtCreate;
}
