/*
 * Reads and writes finance ledger rows and daily historical balance snapshots for merchant and
 * agent accounts. The paged queries load entities through the two mappers, turn the stored numeric
 * relation-type, state and operator codes back into enums, and fill in each row's display name.
 * Names are batch-loaded once per account kind: rows whose relation type equals the agent-account
 * code are looked up among agents, and all other rows among merchants. Totals come from a separate
 * count query that uses the same parameter object. historicalBalanceSync takes account balances
 * from FinanceService and bulk-inserts one snapshot per account dated yesterday, unless a snapshot
 * for yesterday already exists.
 */
package com.soldatia.center.biz.service.impl.finance;

import cn.com.duiba.wolf.utils.BeanUtils;
import cn.com.duiba.wolf.utils.DateUtils;

import com.google.common.collect.Lists;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.finance.FinanceDetailDto;
import com.soldatia.center.api.dto.finance.FinanceDto;
import com.soldatia.center.api.dto.finance.HistoricalBalanceDto;
import com.soldatia.center.api.dto.merchant.MerchantDto;
import com.soldatia.center.api.enums.GetParamTimeEnum;
import com.soldatia.center.api.enums.finance.FinanceDetailStatusEnum;
import com.soldatia.center.api.enums.finance.FinanceOptTypeEnum;
import com.soldatia.center.api.enums.finance.FinanceTypeEnum;
import com.soldatia.center.api.params.finance.BaiqiMerchantFreetextParam;
import com.soldatia.center.api.params.finance.FinanceBasePageParam;
import com.soldatia.center.biz.service.agent.BaiqiAgentService;
import com.soldatia.center.biz.service.finance.FinanceDetailService;
import com.soldatia.center.biz.service.finance.FinanceService;
import com.soldatia.center.biz.service.merchant.MerchantService;
import com.soldatia.center.common.daoh.qiho.finance.BaiqiFinanceDetailMapper;
import com.soldatia.center.common.daoh.qiho.finance.BaiqiHistoricalBalanceMapper;
import com.soldatia.center.common.entityd.qiho.agent.BaiqiAgentEntity;
import com.soldatia.center.common.entityd.qiho.finance.BaiqiFinanceDetailEntity;
import com.soldatia.center.common.entityd.qiho.finance.BaiqiHistoricalBalanceEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FinanceDetailServiceImpl implements FinanceDetailService {
    @Autowired
    private BaiqiFinanceDetailMapper financeDetailMapper;
    @Autowired
    private BaiqiHistoricalBalanceMapper historicalBalanceMapper;
    @Resource
    private MerchantService merchantService;
    @Resource
    private BaiqiAgentService baiqiAgentService;
    @Resource
    private FinanceService financeService;

    @Override
    public PagenationDto<FinanceDetailDto> findByParams(BaiqiMerchantFreetextParam params) {
        PagenationDto<FinanceDetailDto> pagenationDto = new PagenationDto();
        // The helper fills pagenationDto in place; it never replaces the instance that is
        // returned.
        splitMerchantOrAgent(pagenationDto,params);
        return pagenationDto;
    }

    @Override
    public Long insert(FinanceDetailDto financeDetailDto) {

        // relationType, operatorType and state must be non-null, since their codes are read
        // directly. All three are persisted as numeric codes.
        BaiqiFinanceDetailEntity entity = BeanUtils.copy(financeDetailDto,BaiqiFinanceDetailEntity.class);
        entity.setRelationType(financeDetailDto.getRelationType().getCode());
        entity.setOperatorType(financeDetailDto.getOperatorType().getNum());
        entity.setState(financeDetailDto.getState().getNum());
        return this.financeDetailMapper.insert(entity);

    }

    /**
     * Unlike findByParams, only operator type and state are explicitly converted here, and no
     * account name is filled in.
     */
    @Override
    public PagenationDto<FinanceDetailDto> findFinanceDetailByMerchantId(BaiqiMerchantFreetextParam pageParam) {
        List<BaiqiFinanceDetailEntity> list = financeDetailMapper.selectFinanceDetailByMerchantId(pageParam);
        List<FinanceDetailDto> resultList = Lists.newArrayList();
        for (BaiqiFinanceDetailEntity entity : list) {
            FinanceDetailDto financeDetailDto = BeanUtils.copy(entity, FinanceDetailDto.class);
            financeDetailDto.setOperatorType(FinanceOptTypeEnum.getByNum(entity.getOperatorType()));
            financeDetailDto.setState(FinanceDetailStatusEnum.getByNum(entity.getState()));
            resultList.add(financeDetailDto);
        }
        PagenationDto<FinanceDetailDto> pagenationDto = new PagenationDto();
        pagenationDto.setList(resultList);
        // The total comes from its own count query, so it can differ from the number of rows in
        // the list.
        int total = financeDetailMapper.countFinanceDetailByMerchantId(pageParam);
        pagenationDto.setTotal(total);
        return pagenationDto;
    }

    /**
     * Mirrors findFinanceDetailByMerchantId, but both the select and the count filter by agent id.
     */
    @Override
    public PagenationDto<FinanceDetailDto> findFinanceDetailByAgentId(BaiqiMerchantFreetextParam pageParam) {
        List<BaiqiFinanceDetailEntity> list = financeDetailMapper.selectFinanceDetailByAgentId(pageParam);
        List<FinanceDetailDto> resultList = Lists.newArrayList();
        for (BaiqiFinanceDetailEntity entity : list) {
            FinanceDetailDto financeDetailDto = BeanUtils.copy(entity, FinanceDetailDto.class);
            financeDetailDto.setOperatorType(FinanceOptTypeEnum.getByNum(entity.getOperatorType()));
            financeDetailDto.setState(FinanceDetailStatusEnum.getByNum(entity.getState()));
            resultList.add(financeDetailDto);
        }
        PagenationDto<FinanceDetailDto> pagenationDto = new PagenationDto();
        pagenationDto.setList(resultList);
        int total = financeDetailMapper.countFinanceDetailByAgentId(pageParam);
        pagenationDto.setTotal(total);
        return pagenationDto;
    }

    /**
     * One trade number can match several rows. The method returns the first row whose relation
     * type equals the argument, or null when the query gives null, an empty list, or no match.
     */
    @Override
    public BaiqiFinanceDetailEntity findFinanceDetailByTradeNo(int relationType, String tradeNo) {
        List<BaiqiFinanceDetailEntity> detailEntityList = financeDetailMapper.selectByTradeNo(tradeNo);
        if(null==detailEntityList||detailEntityList.isEmpty())
            return null;
        for(BaiqiFinanceDetailEntity entity:detailEntityList){
            if(relationType==entity.getRelationType()) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Fills the page with detail rows and their account names, using at most one lookup call per
     * account kind instead of one per row.
     */
    private void splitMerchantOrAgent(PagenationDto<FinanceDetailDto> pagenationDto,BaiqiMerchantFreetextParam param) {

        // A relation type of 0 is rewritten to null, so 0 and null reach the mapper as the same
        // value. The rewrite changes the caller's param object, and the count query below reads it
        // again.
        if(param.getRelationType()==null||param.getRelationType()==0)
            param.setRelationType(null);

        List<BaiqiFinanceDetailEntity> entities = financeDetailMapper.findByParams(param);
        // With no rows, the name lookups and the count query are skipped and the total is set to
        // 0.
        if(CollectionUtils.isEmpty(entities)){
            pagenationDto.setList(Collections.emptyList());
            pagenationDto.setTotal(0);
            return;
        }

        List<Long> merchantIds = new ArrayList<>();
        List<Long> agentIds = new ArrayList<>();
        setRelationIds(merchantIds,agentIds,entities);

        Map<Long, MerchantDto> merchantDtoMap = new HashMap<>();
        Map<Long, BaiqiAgentEntity> agentMap = new HashMap<>();

        // Each lookup runs only when ids of that kind exist. Otherwise the empty maps simply give
        // null names.
        if (CollectionUtils.isNotEmpty(merchantIds)) {
            merchantDtoMap = merchantService.findByIdList(merchantIds);
        }
        if (CollectionUtils.isNotEmpty(agentIds)) {
            agentMap = baiqiAgentService.findByIdsMap(agentIds);
        }

        List<FinanceDetailDto> detailDtos = new ArrayList<>();

        for(BaiqiFinanceDetailEntity entity : entities){
            Long relationId = entity.getRelationId();
            int accountType = entity.getRelationType();

            FinanceDetailDto detailDto = entityToDto(entity);

            // For example, a row carrying the agent code and relationId 7 takes its name from
            // agentMap.get(7). A missing agent gives a null name rather than an error.
            if (accountType == FinanceTypeEnum.AGENT_ACCOUNT.getCode()) {
                BaiqiAgentEntity agentEntity = agentMap.get(relationId);
                detailDto.setName(agentEntity==null?null:agentEntity.getAgentName());
            }else{
                MerchantDto merchantDto = merchantDtoMap.get(relationId);
                detailDto.setName(merchantDto==null?null:merchantDto.getMerchantName());
            }

            detailDtos.add(detailDto);
        }

        // The count uses the same, already normalised param as the select, so the total matches
        // the filter.
        Integer count = financeDetailMapper.count(param);
        pagenationDto.setTotal(count);
        pagenationDto.setList(detailDtos);

    }

    /**
     * Does a field copy first, then overwrites the three coded fields with enums decoded from the
     * entity's numbers.
     */
    private FinanceDetailDto entityToDto(BaiqiFinanceDetailEntity entity){

        FinanceDetailDto financeDetailDto = BeanUtils.copy(entity, FinanceDetailDto.class);
        financeDetailDto.setRelationType(FinanceTypeEnum.getByCode(entity.getRelationType()));
        financeDetailDto.setState(FinanceDetailStatusEnum.getByNum(entity.getState()));
        financeDetailDto.setOperatorType(FinanceOptTypeEnum.getByNum(entity.getOperatorType()));
        return financeDetailDto;
    }

    /**
     * Appends each row's relationId to agentIds or merchantIds, using the same agent-code test as
     * the name step. Every id is therefore fetched into the map it is later read from. Duplicate
     * ids are kept.
     */
    private void setRelationIds(List<Long> merchantIds,List<Long> agentIds,List<BaiqiFinanceDetailEntity> entities){

        for(BaiqiFinanceDetailEntity entity : entities){
            int accountType = entity.getRelationType();
            Long relationId = entity.getRelationId();

            if (accountType == FinanceTypeEnum.AGENT_ACCOUNT.getCode()) {
                agentIds.add(relationId);
            } else {
                merchantIds.add(relationId);
            }
        }
    }

    /**
     * 根据参数分页查找历史余额
     */
    @Override
    public PagenationDto<HistoricalBalanceDto> findHistoricalBalanceByPara(BaiqiMerchantFreetextParam params){
        PagenationDto<HistoricalBalanceDto> pagenationDto = new PagenationDto();
        splitMerchantAndAgent(pagenationDto,params);
        return pagenationDto;
    }

    /**
     * Follows the same flow as splitMerchantOrAgent, but over historical balance rows.
     */
    private void splitMerchantAndAgent(PagenationDto<HistoricalBalanceDto> pagenationDto,BaiqiMerchantFreetextParam param) {

        if(param.getRelationType()==null||param.getRelationType()==0){
            param.setRelationType(null);
        }

        // Both bounds are written back into param after passing through getDayDate, so the select
        // and the count below use identical values.
        param.setStartTime(DateUtils.getDayDate(param.getStartTime()));
        param.setEndTime(DateUtils.getDayDate(param.getEndTime()));

        List<BaiqiHistoricalBalanceEntity> entities = historicalBalanceMapper.findHistoricalBalanceByPara(param);
        if(CollectionUtils.isEmpty(entities)){
            pagenationDto.setList(Collections.emptyList());
            pagenationDto.setTotal(0);
            return;
        }

        List<Long> merchantIds = new ArrayList<>();
        List<Long> agentIds = new ArrayList<>();
        for (BaiqiHistoricalBalanceEntity entity : entities) {
            int accountType = entity.getRelationType();
            Long relationId = entity.getRelationId();
            if (accountType == FinanceTypeEnum.AGENT_ACCOUNT.getCode()) {
                agentIds.add(relationId);
            } else {
                merchantIds.add(relationId);
            }
        }

        Map<Long, MerchantDto> merchantDtoMap = new HashMap<>();
        Map<Long, BaiqiAgentEntity> agentMap = new HashMap<>();

        if (CollectionUtils.isNotEmpty(merchantIds)) {
            merchantDtoMap = merchantService.findByIdList(merchantIds);
        }
        if (CollectionUtils.isNotEmpty(agentIds)) {
            agentMap = baiqiAgentService.findByIdsMap(agentIds);
        }

        // Names are resolved with the agent-code rule, as in splitMerchantOrAgent.
        List<HistoricalBalanceDto> historicalBalanceDtos = entitiesToDtoList(entities,agentMap,merchantDtoMap);

        // The total comes from findCountByReportDate with the same param.
        Integer count = historicalBalanceMapper.findCountByReportDate(param);
        pagenationDto.setTotal(count);
        pagenationDto.setList(historicalBalanceDtos);

    }

    private List<HistoricalBalanceDto> entitiesToDtoList(List<BaiqiHistoricalBalanceEntity> entities,Map<Long, BaiqiAgentEntity> agentMap,Map<Long, MerchantDto> merchantDtoMap){

        List<HistoricalBalanceDto> historicalBalanceDtos = new ArrayList<>();

        for (BaiqiHistoricalBalanceEntity entity : entities) {
            Long relationId = entity.getRelationId();
            int accountType = entity.getRelationType();

            HistoricalBalanceDto historicalBalanceDto = BeanUtils.copy(entity,HistoricalBalanceDto.class);
            historicalBalanceDto.setRelationType(FinanceTypeEnum.getByCode(entity.getRelationType()));

            if (accountType == FinanceTypeEnum.AGENT_ACCOUNT.getCode()) {
                BaiqiAgentEntity agentEntity = agentMap.get(relationId);
                historicalBalanceDto.setName(agentEntity==null?null:agentEntity.getAgentName());
            }else{
                MerchantDto merchantDto = merchantDtoMap.get(relationId);
                historicalBalanceDto.setName(merchantDto==null?null:merchantDto.getMerchantName());
            }

            historicalBalanceDtos.add(historicalBalanceDto);
        }

        return historicalBalanceDtos;

    }

    @Override
    public Boolean historicalBalanceSync() {

        BaiqiMerchantFreetextParam params = new BaiqiMerchantFreetextParam();
        FinanceBasePageParam basePageParam = new FinanceBasePageParam();
        // dayDate is yesterday's start time passed through getDayDate. It is the date every new
        // snapshot is stamped with and the date the duplicate check compares against.
        Integer historicalBalanceCount = historicalBalanceMapper.findHistoricalBalanceCount();
        Date dayDate = DateUtils.getDayDate(getParamTime(-1,GetParamTimeEnum.START_TIME));

        // When snapshots exist, all of them are fetched by setting max to their total. The sync
        // then returns FALSE at the first one whose report day string equals yesterday's, so a
        // second run on the same day inserts nothing.
        if(historicalBalanceCount!=0){
            params.setMax(historicalBalanceCount);
            List<HistoricalBalanceDto> historicalBalanceDtoList = financeService.findAllHistoricalBalance(params).getList();

            for(HistoricalBalanceDto dto : historicalBalanceDtoList){
                if(DateUtils.getDayStr(dayDate).equals(DateUtils.getDayStr(dto.getReportDate()))){
                    return Boolean.FALSE;
                }
            }
        }

        Integer baseInfoCount = financeService.findBaseInfoCount();

        // With no base finance records there is nothing to snapshot, so the method returns FALSE.
        if(baseInfoCount==0){
            return Boolean.FALSE;
        }

        // Setting max to the full count loads every base record in one page; these records only
        // serve to find the earliest creation time.
        basePageParam.setMax(baseInfoCount);
        List<FinanceDto> financeDtoList = financeService.findAll(basePageParam).getList();

        // The range runs from the earliest gmtCreate among the base records to yesterday at
        // 23:59:59. getBeginTime reads list.get(0), so it relies on findAll returning at least one
        // record whenever the count is non-zero.
        params.setStartTime(getBeginTime(financeDtoList));
        params.setEndTime(getParamTime(-1,GetParamTimeEnum.END_TIME));
        financeDtoList = financeService.findByParam(params);

        List<BaiqiHistoricalBalanceEntity> list = new ArrayList<>();

        for(FinanceDto dto :financeDtoList){
            BaiqiHistoricalBalanceEntity baiqiHistoricalBalanceEntity = new BaiqiHistoricalBalanceEntity();
            // getRelationType() must be non-null here, because its code is read directly.
            baiqiHistoricalBalanceEntity.setRelationType(dto.getRelationType().getCode());
            baiqiHistoricalBalanceEntity.setRelationId(dto.getRelationId());
            baiqiHistoricalBalanceEntity.setReportDate(dto.getGmtCreate());
            baiqiHistoricalBalanceEntity.setTotalAmount(dto.getTotalAmount());
            baiqiHistoricalBalanceEntity.setCashAmount(dto.getCashAmount());
            baiqiHistoricalBalanceEntity.setRebateAmount(dto.getRebateAmount());
            // This later assignment is the one kept, so every snapshot carries yesterday's date
            // and not the record's creation time.
            baiqiHistoricalBalanceEntity.setReportDate(dayDate);
            list.add(baiqiHistoricalBalanceEntity);
        }

        // Returns true when the batch insert reports at least one affected row.
        return historicalBalanceMapper.historicalBalanceSync(list)>0;

    }

    /**
     * Returns the current time moved by the given number of days, with the clock set to 00:00:00
     * when timeType's num is 0 and to 23:59:59 for any other num. Milliseconds keep the current
     * value. For example, calling it at 10:15 with -1 and a type whose num is non-zero gives
     * yesterday at 23:59:59.
     */
    public static Date getParamTime(int date, GetParamTimeEnum timeType){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE,date);
        calendar.set(Calendar.HOUR_OF_DAY,timeType.getNum()==0?0:23);
        calendar.set(Calendar.MINUTE,timeType.getNum()==0?0:59);
        calendar.set(Calendar.SECOND,timeType.getNum()==0?0:59);

        return calendar.getTime();
    }

    /**
     * Finds the earliest gmtCreate by a linear scan; on ties the first record is kept. The list
     * must be non-empty, and every gmtCreate must be non-null, because after() is called on both
     * sides.
     */
    private Date getBeginTime(List<FinanceDto> list){
        Date startTime = list.get(0).getGmtCreate();

        for(FinanceDto dto:list){
            if(startTime.after(dto.getGmtCreate())){
                startTime = dto.getGmtCreate();
            }
        }
        return startTime;
    }

    @Override
    public Integer findIncomeInfoCount() {
        return financeDetailMapper.findIncomeInfoCount();
    }

    /**
     * This is the same count that historicalBalanceSync reads to decide whether existing snapshots
     * must be checked.
     */
    @Override
    public Integer findHistoricalBalanceCount() {
        return historicalBalanceMapper.findHistoricalBalanceCount();
    }
}
