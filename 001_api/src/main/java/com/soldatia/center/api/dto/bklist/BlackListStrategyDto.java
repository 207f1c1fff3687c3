package com.soldatia.center.api.dto.bklist;

import com.soldatia.center.api.dto.BaseDto;

import java.util.Date;

import lombok.Data;

/**
 * A merchant's blacklist strategy: a keyword of the shipping address and an order mobile, either
 * of which may be blank.
 */
@Data
public class BlackListStrategyDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long merchantId;

    private String addressKeyword;

    private String mobile;

    private String operator;

    private Date gmtCreate;

    private Date gmtModified;
}
