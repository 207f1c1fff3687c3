/*
 * Contract for a blacklist of express numbers grouped by express company, with paged and single
 * lookups, removal by id and bulk insertion.
 */
package com.soldatia.center.biz.service;

import com.soldatia.center.api.dto.ExpressBlackListDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.enums.ExpressCompanyEnum;
import com.soldatia.center.api.params.ExpressBlackListPageParams;

import java.util.Set;

public interface ExpressBlackListService {
    PagenationDto<ExpressBlackListDto> findExpressBlackPage(ExpressBlackListPageParams params);
    Long findOneBlack (ExpressCompanyEnum companyEnum,String expressNo) ;
    Boolean deleteBlackList(Long id);
    /**
     * A Set argument means duplicate numbers cannot reach one call.
     */
    Integer batchAddExpressBlackList(ExpressCompanyEnum company, Set<String> expressNoSet);
}
