package com.soldatia.center.api.dto.bklist;

import com.soldatia.center.api.dto.BaseDto;

import java.util.Date;

import lombok.Data;

/**
 * An entry of the blacklist: a value (mobile, region...) of a kind named by BlackListEnum's
 * bkType, for one merchant, or for all merchants when merchantId is null.
 */
@Data
public class BaiqiBlackListDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long merchantId;

    private String bkType;

    private String bkValue;

    private String operator;

    private Date gmtCreate;

    private Date gmtModified;
}
