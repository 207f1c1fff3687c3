/*
 * Ties a blacklisted value to one express company, typed as ExpressCompanyEnum. The row keeps no
 * merchant and no remark.
 */
package com.soldatia.center.common.entity.blacklist;

import com.soldatia.center.api.enums.ExpressCompanyEnum;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_express_black_list, the express-company blacklist.
 */
@Data
public class QihoExpressBlackListEntity {

    private Long id;

    private ExpressCompanyEnum expressCompany;

    private String bkValue;

    private Date gmtCreate;

    private Date gmtModified;
}
