/*
 * Manages finance accounts that belong to either a merchant or an agent, each holding a total, a
 * cash and a rebate amount. Paged listings read account rows or historical balance rows through
 * mappers, then fetch merchant and agent names with at most one call per kind and join them by
 * relation id. calcCashAndRebateAmount splits an amount into cash and rebate parts in proportion
 * to the account's current cash share. Its bean is the input that updateFinanceAmountById adds to
 * or subtracts from the stored balances. In findAll, name filters become id lists that are written
 * back onto the page parameter before counting.
 */
package com.soldatia.center.biz.service.impl.finance;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.wolf.utils.BeanUtils;

import com.google.common.collect.Lists;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.finance.FinanceDto;
import com.soldatia.center.api.dto.finance.HistoricalBalanceDto;
import com.soldatia.center.api.dto.merchant.MerchantDto;
import com.soldatia.center.api.enums.account.BaiqiAccountTypeEnum;
import com.soldatia.center.api.enums.finance.CashRebateAmountEnum;
import com.soldatia.center.api.enums.finance.FinanceStatusEnum;
import com.soldatia.center.api.enums.finance.FinanceTypeEnum;
import com.soldatia.center.api.exception.QihoException;
import com.soldatia.center.api.params.PageQueryParams;
import com.soldatia.center.api.params.finance.BaiqiMerchantFreetextParam;
import com.soldatia.center.api.params.finance.FinanceBasePageParam;
import com.soldatia.center.biz.service.agent.BaiqiAgentService;
import com.soldatia.center.biz.service.finance.FinanceService;
import com.soldatia.center.biz.service.impl.finance.bean.CashRebateAmountBean;
import com.soldatia.center.biz.service.merchant.MerchantService;
import com.soldatia.center.common.dao.QihoMerchantDAO;
import com.soldatia.center.common.daoh.qiho.agent.BaiqiAgentMapper;
import com.soldatia.center.common.daoh.qiho.finance.BaiqiFinanceMapper;
import com.soldatia.center.common.daoh.qiho.finance.BaiqiHistoricalBalanceMapper;
import com.soldatia.center.common.entity.BaseEntity;
import com.soldatia.center.common.entity.merchant.QihoMerchantEntity;
import com.soldatia.center.common.entityd.qiho.agent.BaiqiAgentEntity;
import com.soldatia.center.common.entityd.qiho.finance.BaiqiFinanceEntity;
import com.soldatia.center.common.entityd.qiho.finance.BaiqiHistoricalBalanceEntity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 账户service
 */
@Service
public class FinanceServiceImpl implements FinanceService {

    /**
     * Mapper for account rows: insert, paged count and list, lookups by id, merchant or relation,
     * and the balance update.
     */
    @Resource
    private BaiqiFinanceMapper baiqiFinanceMapper;
    /**
     * Turns merchant ids into MerchantDto objects for the name join in both listings.
     */
    @Resource
    private MerchantService merchantService;
    /**
     * Turns agent ids into agent entities for the same name join.
     */
    @Resource
    private BaiqiAgentService baiqiAgentService;
    /**
     * Only source of rows for findAllHistoricalBalance.
     */
    @Resource
    private BaiqiHistoricalBalanceMapper historicalBalanceMapper;
    /**
     * Used only by findAll, to turn a merchant name filter into merchant ids.
     */
    @Autowired
    private QihoMerchantDAO qihoMerchantDAO;
    /**
     * Used only by findAll, to turn an agent name filter into agent ids.
     */
    @Autowired
    private BaiqiAgentMapper baiqiAgentMapper;

    @Override
    public Boolean insertFinance(FinanceDto dto) {
        // An account must name its owner; both the owner kind and the owner id are required.
        if (dto.getRelationType() == null || dto.getRelationId() == null) {
            throw new QihoException("资金账户未指定商家或代理商");
        }
        // Only the relation fields are set here, and the entity is otherwise left as constructed.
        BaiqiFinanceEntity entity = new BaiqiFinanceEntity();
        entity.setRelationType(dto.getRelationType().getCode());
        entity.setRelationId(dto.getRelationId());
        // Reports success when the mapper says at least one row was inserted.
        return baiqiFinanceMapper.insertAccountFinance(entity) > 0;
    }

    @Override
    public PagenationDto<FinanceDto> findAll(FinanceBasePageParam pageParam) {
        PagenationDto<FinanceDto> pagenationDto = new PagenationDto<>();
        // A name filter that matches nothing ends the query with an empty page before any count is
        // run. When it does match, the matching ids replace any merchant id list the caller set on
        // pageParam, so pageParam is changed as a side effect.
        if (StringUtils.isNotEmpty(pageParam.getMerchantName())) {
            List<QihoMerchantEntity> merchantEntityList = qihoMerchantDAO.listByMerchantName(pageParam.getMerchantName());
            if (CollectionUtils.isEmpty(merchantEntityList)) {
                return pagenationDto.emptyPage();
            }
            pageParam.setMerchantIdList(merchantEntityList.stream().map(BaseEntity::getId).collect(Collectors.toList()));
        }
        // Same narrowing as for merchants. When both filters are given, both id lists are set and
        // both must match something.
        if (StringUtils.isNotEmpty(pageParam.getAgentName())) {
            List<BaiqiAgentEntity> baiqiAgentEntityList = baiqiAgentMapper.listByAgentName(pageParam.getAgentName());
            if (CollectionUtils.isEmpty(baiqiAgentEntityList)) {
                return pagenationDto.emptyPage();
            }
            pageParam.setAgentIdList(baiqiAgentEntityList.stream().map(BaseEntity::getId).collect(Collectors.toList()));
        }
        // Counting first lets an empty result skip the list query. The total is set before the
        // zero check.
        Integer count = baiqiFinanceMapper.countPageMainAccount(pageParam);
        pagenationDto.setTotal(count);
        if (count == 0) {
            return pagenationDto.emptyPage();
        }
        List<BaiqiFinanceEntity> entities = baiqiFinanceMapper.findAll(pageParam);
        pagenationDto.setList(convertDtoList(entities));
        return pagenationDto;
    }

    /**
     * Builds display DTOs and fills in each owner's name. Lookups are batched into at most two
     * calls instead of one per row.
     */
    private List<FinanceDto> convertDtoList(List<BaiqiFinanceEntity> entities) {
        if (CollectionUtils.isEmpty(entities)) {
            return Lists.newArrayList();
        }
        List<Long> merchantIds = new ArrayList<>();
        List<Long> agentIds = new ArrayList<>();
        // Splits the relation ids into the two lists by relation type. Any type that is not the
        // agent code counts as a merchant.
        setRelationIds(merchantIds, agentIds, entities);

        // Both maps start empty, so an id kind that never occurs still gives misses in the loop
        // below rather than a null map.
        Map<Long, MerchantDto> merchantDtoMap = new HashMap<>();
        Map<Long, BaiqiAgentEntity> agentMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty((merchantIds))) {
            merchantDtoMap = merchantService.findByIdList(merchantIds);
        }
        if (CollectionUtils.isNotEmpty((agentIds))) {
            agentMap = baiqiAgentService.findByIdsMap(agentIds);
        }
        List<FinanceDto> financeDtos = new ArrayList<>();
        for (BaiqiFinanceEntity entity : entities) {
            Long relationId = entity.getRelationId();
            int relationType = entity.getRelationType();
            FinanceDto accountDto = entityToDto(entity);
            // An owner whose id does not resolve gets an empty name, not null. The historical
            // listing below uses null in that case.
            if (relationType == FinanceTypeEnum.AGENT_ACCOUNT.getCode()) {
                BaiqiAgentEntity agentEntity = agentMap.get(relationId);
                accountDto.setName(agentEntity == null ? "" : agentEntity.getAgentName());
            } else {
                MerchantDto merchantDto = merchantDtoMap.get(relationId);
                accountDto.setName(merchantDto == null ? "" : merchantDto.getMerchantName());
            }
            financeDtos.add(accountDto);
        }
        return financeDtos;
    }

    @Override
    public FinanceDto findFinanceByMerchantId(long merchantId) {
        // Looks up by merchant id only, with no relation-type argument, and copies the entity
        // fields into the DTO.
        BaiqiFinanceEntity entity = baiqiFinanceMapper.selectByMerchantId(merchantId);
        return (FinanceDto) BeanUtils.copy(entity, FinanceDto.class);
    }

    /**
     * The op type is only recorded on the result and does not change the split. Returns null when
     * the account does not exist, while a null id or amount fails the Assert.
     */
    @Override
    public CashRebateAmountBean calcCashAndRebateAmount(Long financeId, Long amount, CashRebateAmountEnum opType) {
        Assert.notNull(financeId, "financeId为空");
        Assert.notNull(amount, "amount为空");

        BaiqiFinanceEntity financeEntity = baiqiFinanceMapper.findById(financeId);
        if (null == financeEntity) {
            return null;
        }

        CashRebateAmountBean amountBean = new CashRebateAmountBean();
        amountBean.setOpType(opType);
        //余额为0时
        if (0L == financeEntity.getTotalAmount()) {
            // The amount's sign is dropped, so the caller conveys direction only through opType. A
            // zero-total account can give no ratio, so the whole amount is taken as cash.
            amountBean.setTotalAmount(Math.abs(amount));
            amountBean.setCashAmount(amountBean.getTotalAmount());
            amountBean.setRebateAmount(0L);
        } else { //按照现金占总额的比例给个现金数
            // The absolute values of the stored total and cash are used for the ratio.
            BigDecimal amountTmp = new BigDecimal(Math.abs(amount));
            BigDecimal amountTotal = new BigDecimal(Math.abs(financeEntity.getTotalAmount()));
            BigDecimal cashAmount = new BigDecimal(Math.abs(financeEntity.getCashAmount()));

            // Cash is multiplied by the amount before dividing by the total. Example: total 300, cash
            // 100, amount 50 gives 5000 / 300.
            BigDecimal costCashTmp = cashAmount.multiply(amountTmp)
                    .divide(amountTotal, 0, RoundingMode.CEILING);
            // Cash is rounded up, so the cash part never comes out short. In the example
            // 5000 / 300 becomes 17, and the rebate below takes the remainder of 33. The two
            // parts always add back to the amount.
            Long costCash = costCashTmp.setScale(0, RoundingMode.CEILING).longValue();

            // The total is the absolute amount. For example, amount -50 on an account with total
            // 300 and cash 100 gives total 50, cash 17 and rebate 33.
            amountBean.setTotalAmount(amountTmp.longValue());
            amountBean.setCashAmount(costCash);
            amountBean.setRebateAmount(amountTmp.longValue() - costCash);
        }
        return amountBean;
    }

    /**
     * Applies a split bean, usually one from calcCashAndRebateAmount, to the stored balances. Any
     * null field in the bean or a missing account fails the Spring Assert with
     * IllegalArgumentException.
     */
    @Override
    public Boolean updateFinanceAmountById(Long financeId, CashRebateAmountBean cashRebateAmountBean) throws BizException {
        Assert.notNull(cashRebateAmountBean, "金额为空");
        Assert.notNull(cashRebateAmountBean.getTotalAmount(), "总金额为空");
        Assert.notNull(cashRebateAmountBean.getCashAmount(), "现金为空");
        Assert.notNull(cashRebateAmountBean.getRebateAmount(), "返点金额为空");
        Assert.notNull(cashRebateAmountBean.getOpType(), "金额操作类型为空");

        BaiqiFinanceEntity financeEntity = baiqiFinanceMapper.findById(financeId);
        Assert.notNull(financeEntity, "账户不存在. financeId:" + financeId);

        // INCOME adds all three parts and every other op type subtracts them. Example: with stored
        // 300/100/200 and a bean of 50/17/33, a non-INCOME op leaves 250/83/167.
        if (CashRebateAmountEnum.INCOME == cashRebateAmountBean.getOpType()) {
            financeEntity.setTotalAmount(financeEntity.getTotalAmount() + cashRebateAmountBean.getTotalAmount());
            financeEntity.setCashAmount(financeEntity.getCashAmount() + cashRebateAmountBean.getCashAmount());
            financeEntity.setRebateAmount(financeEntity.getRebateAmount() + cashRebateAmountBean.getRebateAmount());
        } else {
            financeEntity.setTotalAmount(financeEntity.getTotalAmount() - cashRebateAmountBean.getTotalAmount());
            financeEntity.setCashAmount(financeEntity.getCashAmount() - cashRebateAmountBean.getCashAmount());
            financeEntity.setRebateAmount(financeEntity.getRebateAmount() - cashRebateAmountBean.getRebateAmount());
        }
        // The whole entity, with its new amounts, goes to the mapper. Anything other than exactly
        // one updated row becomes a BizException, so a missing or duplicate row is not treated as
        // success.
        if (1 == baiqiFinanceMapper.updateAmountById(financeEntity)) {
            return Boolean.TRUE;
        } else {
            throw new BizException("更新账户金额错误");
        }
    }

    @Override
    public BaiqiFinanceEntity findByRelation(FinanceTypeEnum typeEnum, Long relationId) {
        // Both arguments are checked before the mapper call. The enum is passed on as its code.
        Assert.notNull(relationId, "关联id为空");
        Assert.notNull(typeEnum, "关联类型空");
        return baiqiFinanceMapper.findByRelation(typeEnum.getCode(), relationId);
    }

    /**
     * Copies matching fields, then sets relationType and state from the entity's stored codes
     * through the enum lookups, because the DTO holds enums.
     */
    private FinanceDto entityToDto(BaiqiFinanceEntity entity) {
        FinanceDto financeDto = (FinanceDto) BeanUtils.copy(entity, FinanceDto.class);
        financeDto.setRelationType(FinanceTypeEnum.getByCode(entity.getRelationType()));
        financeDto.setState(FinanceStatusEnum.getByCode(entity.getState()));
        return financeDto;
    }

    /**
     * Fills the caller's two lists in place. Ids are added once per entity, so repeated owners
     * give repeated ids in the lookup lists.
     */
    private void setRelationIds(List<Long> merchantIds, List<Long> agentIds, List<BaiqiFinanceEntity> entities) {
        for (BaiqiFinanceEntity entity : entities) {
            int accountType = entity.getRelationType();
            Long relationId = entity.getRelationId();
            if (accountType == BaiqiAccountTypeEnum.AGENT_ACCOUNT.getCode()) {
                agentIds.add(relationId);
            } else {
                merchantIds.add(relationId);
            }
        }
    }

    @Override
    public Integer findBaseInfoCount() {
        // Passes straight through to the mapper.
        return baiqiFinanceMapper.findBaseInfoCount();
    }

    @Override
    public List<FinanceDto> findByParam(BaiqiMerchantFreetextParam pageParam) {
        // Unlike findAll, this returns no total and fills in no owner names.
        List<BaiqiFinanceEntity> entities = baiqiFinanceMapper.findByParam(pageParam);
        List<FinanceDto> dtoList = entitiesToDtoList(entities);
        return dtoList;
    }

    /**
     * A field-by-field copy. Only relation, amounts and timestamps are set, so id, state and name
     * stay at their DTO defaults.
     */
    private List<FinanceDto> entitiesToDtoList(List<BaiqiFinanceEntity> entities) {
        List<FinanceDto> dtoList = new ArrayList<>();
        for (BaiqiFinanceEntity entity : entities) {
            FinanceDto dto = new FinanceDto();

            dto.setRelationId(entity.getRelationId());
            dto.setRelationType(FinanceTypeEnum.getByCode(entity.getRelationType()));
            dto.setTotalAmount(entity.getTotalAmount());
            dto.setCashAmount(entity.getCashAmount());
            dto.setRebateAmount(entity.getRebateAmount());

            dto.setGmtCreate(entity.getGmtCreate());
            dto.setGmtModified(entity.getGmtModified());
            dtoList.add(dto);
        }
        return dtoList;
    }

    @Override
    public PagenationDto<HistoricalBalanceDto> findAllHistoricalBalance(PageQueryParams pageParam) {
        // The mapper gets the page parameters directly, and there is no separate count query.
        List<BaiqiHistoricalBalanceEntity> entities = historicalBalanceMapper.findAll(pageParam);

        PagenationDto<HistoricalBalanceDto> pagenationDto = new PagenationDto<>();
        // An empty result gives an empty list with total 0 instead of running the name lookups.
        if (CollectionUtils.isEmpty(entities)) {
            pagenationDto.setList(Collections.emptyList());
            pagenationDto.setTotal(0);
            return pagenationDto;
        }

        // The total is the number of rows returned for this page, not the size of the whole table.
        // It is set again from the built list at the end, with the same value.
        pagenationDto.setTotal(entities.size());
        List<Long> merchantIds = new ArrayList<>();
        List<Long> agentIds = new ArrayList<>();
        setRelationIdsWithBaiqiHistoricalBalanceEntity(merchantIds, agentIds, entities);

        Map<Long, MerchantDto> merchantDtoMap = new HashMap<>();
        Map<Long, BaiqiAgentEntity> agentMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty((merchantIds))) {
            merchantDtoMap = merchantService.findByIdList(merchantIds);
        }
        if (CollectionUtils.isNotEmpty((agentIds))) {
            agentMap = baiqiAgentService.findByIdsMap(agentIds);
        }

        List<HistoricalBalanceDto> historicalBalanceDto = new ArrayList<>();

        for (BaiqiHistoricalBalanceEntity entity : entities) {
            Long relationId = entity.getRelationId();
            int relationType = entity.getRelationType();
            // Copies fields from the historical row, then replaces the stored type code with the
            // enum.
            HistoricalBalanceDto accountDto = (HistoricalBalanceDto) BeanUtils.copy(entity, HistoricalBalanceDto.class);
            accountDto.setRelationType(FinanceTypeEnum.getByCode(entity.getRelationType()));

            if (relationType == FinanceTypeEnum.AGENT_ACCOUNT.getCode()) {
                BaiqiAgentEntity agentEntity = agentMap.get(relationId);
                // An owner whose id does not resolve gets a null name here, where convertDtoList
                // uses an empty string.
                accountDto.setName(agentEntity == null ? null : agentEntity.getAgentName());
            } else {
                MerchantDto merchantDto = merchantDtoMap.get(relationId);
                accountDto.setName(merchantDto == null ? null : merchantDto.getMerchantName());
            }
            historicalBalanceDto.add(accountDto);
        }

        pagenationDto.setList(historicalBalanceDto);
        pagenationDto.setTotal(historicalBalanceDto.size());
        return pagenationDto;
    }

    /**
     * Same split as setRelationIds, applied to historical balance rows. Any code other than the
     * agent code counts as a merchant.
     */
    private void setRelationIdsWithBaiqiHistoricalBalanceEntity(List<Long> merchantIds, List<Long> agentIds, List<BaiqiHistoricalBalanceEntity> entities) {
        for (BaiqiHistoricalBalanceEntity entity : entities) {
            int accountType = entity.getRelationType();
            Long relationId = entity.getRelationId();
            if (accountType == BaiqiAccountTypeEnum.AGENT_ACCOUNT.getCode()) {
                agentIds.add(relationId);
            } else {
                merchantIds.add(relationId);
            }
        }
    }
}
