/*
 * Declares blacklist queries and edits of two kinds: express blacklists keyed by
 * ExpressCompanyEnum and a natural key, and general blacklists keyed by QueryBlackListTypeEnum.
 * The paged lookups return PagenationDto and have count methods taking the same params types, and
 * blacklistCheck maps check params to a BlacklistCheckDto.
 */
package com.soldatia.center.biz.service;

import com.soldatia.center.api.dto.ExpressBlackListDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.blackList.BlackListDto;
import com.soldatia.center.api.dto.blackList.BlacklistCheckDto;
import com.soldatia.center.api.enums.ExpressCompanyEnum;
import com.soldatia.center.api.enums.QueryBlackListTypeEnum;
import com.soldatia.center.api.params.BlackListCheckParams;
import com.soldatia.center.api.params.BlackListOperationParams;
import com.soldatia.center.api.params.BlackListParams;
import com.soldatia.center.api.params.ExpressBlackListPageParams;

import java.util.Date;
import java.util.Set;

/**
 * The whole interface is marked deprecated, so every method here carries the warning to callers.
 */
@Deprecated
public interface BlackListService {

    PagenationDto<ExpressBlackListDto> findExpressBlackPage(ExpressBlackListPageParams pageParams);

    Long findOneBlack(ExpressCompanyEnum company, String naturalKey );

    Boolean deleteById(Long id, QueryBlackListTypeEnum type);

    Integer deleteByValue(BlackListOperationParams operationParams);

    Integer batchAddExpressBlackList(ExpressCompanyEnum companyEnum, Set<String> strings);

    PagenationDto<BlackListDto> queryBlackListPage(BlackListParams listParams);

    Integer addBlackValue(BlackListOperationParams operationParams);

    Integer findBlackListCount(BlackListParams params);

    BlackListDto findOneBlacklist(QueryBlackListTypeEnum queryBlackListTypeEnum, String idCardCode);

    /**
     * Differs from the findOneBlacklist overload above only by the extra Date argument.
     */
    BlackListDto findOneBlacklist(QueryBlackListTypeEnum type, String idcard, Date time);

    BlackListDto findLatestDateByType(QueryBlackListTypeEnum type);

    BlacklistCheckDto blacklistCheck(BlackListCheckParams checkParams);

    Integer findExpressBlackNum(ExpressBlackListPageParams pageParams);

}
