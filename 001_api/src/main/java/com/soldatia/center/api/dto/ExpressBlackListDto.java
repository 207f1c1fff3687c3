package com.soldatia.center.api.dto;

import com.soldatia.center.api.enums.ExpressCompanyEnum;

import java.util.Date;

import lombok.Data;

/**
 * An entry of the express-company blacklist: an address (region) code the company does not
 * deliver to.
 */
@Data
public class ExpressBlackListDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private ExpressCompanyEnum expressCompany;

    private String bkValue;

    private Date gmtCreate;

    private Date gmtModified;
}
