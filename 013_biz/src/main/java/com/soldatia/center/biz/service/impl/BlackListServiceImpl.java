/*
 * Serves two blacklist stores: express entries through QihoExpressBlackListDAO and typed entries
 * through QihoBlackListDAO. Each paged query pairs a list with a total counted from the same
 * params. Both add methods look for an existing entry before inserting, so duplicates are skipped.
 * blacklistCheck spreads one value over the requested check types: the two courier types read the
 * express store, and the others count across the general-store types that CHECK_TYPES maps them
 * to.
 */
package com.soldatia.center.biz.service.impl;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.soldatia.center.api.dto.ExpressBlackListDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.blackList.BlackListDto;
import com.soldatia.center.api.dto.blackList.BlacklistCheckDto;
import com.soldatia.center.api.enums.BlackListEnum;
import com.soldatia.center.api.enums.ExpressCompanyEnum;
import com.soldatia.center.api.enums.QueryBlackListTypeEnum;
import com.soldatia.center.api.params.BlackListCheckParams;
import com.soldatia.center.api.params.BlackListOperationParams;
import com.soldatia.center.api.params.BlackListParams;
import com.soldatia.center.api.params.ExpressBlackListPageParams;
import com.soldatia.center.biz.service.BlackListService;
import com.soldatia.center.common.dao.blacklist.QihoBlackListDAO;
import com.soldatia.center.common.dao.blacklist.QihoExpressBlackListDAO;
import com.soldatia.center.common.entity.blacklist.QihoBlackListEntity;
import com.soldatia.center.common.entity.blacklist.QihoExpressBlackListEntity;
import com.soldatia.center.common.support.ValidatorTool;

import java.util.Date;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The express blacklist (one store, by company) and the general blacklist (another, by type).
 * EXPRESS_COMPANY as the type of a deletion by id means the express store.
 */
@Service
public class BlackListServiceImpl implements BlackListService {

    /** 校验类型 -> 通用黑名单中的类型; SyncBlackListBo syncs by the same pairs. */
    public static final Map<BlackListEnum, Set<QueryBlackListTypeEnum>> CHECK_TYPES = ImmutableMap.of(
            BlackListEnum.PHONE_NUMBER, ImmutableSet.of(QueryBlackListTypeEnum.MANUAL_PHONE_NUMBER, QueryBlackListTypeEnum.STRATEGY_PHONE_NUMBER),
            BlackListEnum.REGION, ImmutableSet.of(QueryBlackListTypeEnum.MANUAL_REGION, QueryBlackListTypeEnum.STRATEGY_REGION),
            BlackListEnum.PHONE_ORDER, ImmutableSet.of(QueryBlackListTypeEnum.ORDER_PHONE_NUMBER));

    /**
     * The general store, read and written by type and value.
     */
    @Autowired
    private QihoBlackListDAO qihoBlackListDAO;
    /**
     * The express store, keyed by company and value.
     */
    @Autowired
    private QihoExpressBlackListDAO qihoExpressBlackListDAO;

    @Override
    public PagenationDto<ExpressBlackListDto> findExpressBlackPage(ExpressBlackListPageParams pageParams) {
        // The params are validated before any query runs, as in findExpressBlackNum.
        ValidatorTool.valid(pageParams);
        PagenationDto<ExpressBlackListDto> page = new PagenationDto<>();
        // The list and the total are two queries on the same params, so the total counts every
        // match, not only this page.
        page.setList(BeanUtils.copyList(qihoExpressBlackListDAO.findPage(pageParams), ExpressBlackListDto.class));
        page.setTotal(qihoExpressBlackListDAO.count(pageParams));
        return page;
    }

    @Override
    public Long findOneBlack(ExpressCompanyEnum company, String naturalKey) {
        QihoExpressBlackListEntity entity = qihoExpressBlackListDAO.findOne(company, naturalKey);
        // Only the id is returned, null when the company's list has no entry for that value.
        return entity == null ? null : entity.getId();
    }

    @Override
    public Boolean deleteById(Long id, QueryBlackListTypeEnum type) {
        // EXPRESS_COMPANY routes to the express store, whose delete goes by id alone; any other
        // type deletes only where both id and type match, so a wrong type deletes nothing and
        // gives false.
        if (type == QueryBlackListTypeEnum.EXPRESS_COMPANY) {
            return qihoExpressBlackListDAO.delete(id) > 0;
        }
        return qihoBlackListDAO.deleteByIdAndType(id, type) > 0;
    }

    @Override
    public Integer deleteByValue(BlackListOperationParams operationParams) {
        return qihoBlackListDAO.deleteByValue(operationParams.getType(), operationParams.getBkValue());
    }

    /**
     * Adds the values the company's list lacks; returns how many were added.
     */
    @Override
    public Integer batchAddExpressBlackList(ExpressCompanyEnum companyEnum, Set<String> strings) {
        int added = 0;
        for (String value : strings) {
            // Blank values are skipped, and both the lookup and the stored value use the trimmed
            // text, so "a" and "a " count as one entry.
            if (StringUtils.isBlank(value) || qihoExpressBlackListDAO.findOne(companyEnum, value.trim()) != null) {
                continue;
            }
            QihoExpressBlackListEntity entity = new QihoExpressBlackListEntity();
            entity.setExpressCompany(companyEnum);
            entity.setBkValue(value.trim());
            // added sums the insert counts, so it counts new rows, not the size of the set: {"a",
            // " ", "a "} against an empty list gives 1.
            added += qihoExpressBlackListDAO.insert(entity);
        }
        return added;
    }

    @Override
    public PagenationDto<BlackListDto> queryBlackListPage(BlackListParams listParams) {
        PagenationDto<BlackListDto> page = new PagenationDto<>();
        // As with the express page, the total comes from a separate count on the same params.
        page.setList(BeanUtils.copyList(qihoBlackListDAO.findPage(listParams), BlackListDto.class));
        page.setTotal(qihoBlackListDAO.count(listParams));
        return page;
    }

    /**
     * Returns 1 when the value was added, 0 when its type already holds it.
     */
    @Override
    public Integer addBlackValue(BlackListOperationParams operationParams) {
        // The check on type and value comes before the insert, so adding the same value twice
        // returns 0 instead of making a second row.
        if (qihoBlackListDAO.findOne(operationParams.getType(), operationParams.getBkValue(), null) != null) {
            return 0;
        }
        QihoBlackListEntity entity = new QihoBlackListEntity();
        entity.setType(operationParams.getType());
        entity.setBkValue(operationParams.getBkValue());
        entity.setRemarks(operationParams.getRemarks());
        // The insert count becomes the 1 of the contract.
        return qihoBlackListDAO.insert(entity);
    }

    @Override
    public Integer findBlackListCount(BlackListParams params) {
        return qihoBlackListDAO.count(params);
    }

    @Override
    public BlackListDto findOneBlacklist(QueryBlackListTypeEnum queryBlackListTypeEnum, String idCardCode) {
        return findOneBlacklist(queryBlackListTypeEnum, idCardCode, null);
    }

    /**
     * Only an entry added at or after the time counts.
     */
    @Override
    public BlackListDto findOneBlacklist(QueryBlackListTypeEnum type, String idcard, Date time) {
        return BeanUtils.copy(qihoBlackListDAO.findOne(type, idcard, time), BlackListDto.class);
    }

    @Override
    public BlackListDto findLatestDateByType(QueryBlackListTypeEnum type) {
        return BeanUtils.copy(qihoBlackListDAO.findLatest(type), BlackListDto.class);
    }

    /**
     * Counts, for each known check type, the entries holding the value; the YUAN_TONG types look
     * in the express store of their company.
     */
    @Override
    public BlacklistCheckDto blacklistCheck(BlackListCheckParams checkParams) {
        // The EnumMap keys the result by BlackListEnum, and a check type that is repeated just
        // overwrites its own entry.
        Map<BlackListEnum, Long> hits = new EnumMap<>(BlackListEnum.class);
        if (checkParams.getCheckTypes() != null) {
            for (String checkType : checkParams.getCheckTypes()) {
                // A type string that resolves to null gets no key in the result.
                BlackListEnum type = BlackListEnum.getEnumByType(checkType);
                if (type == BlackListEnum.YUAN_TONG_COD || type == BlackListEnum.YUAN_TONG_PAIED) {
                    // Each courier check type reads one company's list, COD from YTO and PAIED
                    // from YTO_PAID, so its hit is 0 or 1 since findOne yields at most one entry.
                    ExpressCompanyEnum company = type == BlackListEnum.YUAN_TONG_COD ? ExpressCompanyEnum.YTO : ExpressCompanyEnum.YTO_PAID;
                    hits.put(type, qihoExpressBlackListDAO.findOne(company, checkParams.getBkValue()) == null ? 0L : 1L);
                } else if (type != null) {
                    // Other types count across every general-store type mapped by CHECK_TYPES, so
                    // for PHONE_NUMBER one manual hit plus two strategy hits gives 3.
                    hits.put(type, qihoBlackListDAO.countByTypes(CHECK_TYPES.get(type), checkParams.getBkValue()));
                }
            }
        }
        BlacklistCheckDto checkDto = new BlacklistCheckDto();
        // The checked value is sent back with the map so the caller can match the answer to its
        // request.
        checkDto.setBkValue(checkParams.getBkValue());
        checkDto.setBkTypeMap(hits);
        return checkDto;
    }

    @Override
    public Integer findExpressBlackNum(ExpressBlackListPageParams pageParams) {
        ValidatorTool.valid(pageParams);
        // Same validation as the page query, so the count and the page accept the same params.
        return qihoExpressBlackListDAO.count(pageParams);
    }
}
