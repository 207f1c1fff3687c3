/*
 * Pulls advert spend figures for a date range from the remote BaiQi service, stores them, and
 * charges each linked merchant's main finance account for that spend. doStart drives the flow:
 * fetchConsumeList turns remote DTOs into entities, saveConsumeList writes advert link, plan and
 * spend rows, and affectMerchantFinance groups rows by merchant and passes each group to
 * executeAdvertConsume. That method keys one finance detail per merchant and day by a serial
 * number, so a second run on the same day adjusts the existing detail by the difference instead of
 * charging again. The isArchive flag moves dates to yesterday, marks details as finished, and lets
 * a lower total be refunded.
 */
package com.soldatia.center.biz.job;

import cn.com.duiba.tuia.core.api.dto.rsp.baiqi.BaiQiAdvertDetailDto;
import cn.com.duiba.tuia.core.api.remoteservice.baiqi.RemoteBaiQiService;
import cn.com.duiba.wolf.utils.BeanUtils;

import com.dangdang.ddframe.job.api.JobExecutionMultipleShardingContext;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.soldatia.center.api.enums.finance.CashRebateAmountEnum;
import com.soldatia.center.api.enums.finance.FinanceDetailStatusEnum;
import com.soldatia.center.api.enums.finance.FinanceOptTypeEnum;
import com.soldatia.center.api.enums.finance.FinanceTypeEnum;
import com.soldatia.center.api.enums.finance.ParterTypeEnum;
import com.soldatia.center.api.enums.merchant.BaiqiMerchantLinkTypeEnum;
import com.soldatia.center.biz.bo.MerchantAdvertBO;
import com.soldatia.center.biz.service.advert.BaiqiTuiaAdvertConsumeService;
import com.soldatia.center.biz.service.advert.BaiqiTuiaPlanService;
import com.soldatia.center.biz.service.finance.FinanceService;
import com.soldatia.center.biz.service.impl.finance.bean.CashRebateAmountBean;
import com.soldatia.center.biz.service.merchant.BaiqiMerchantLinkService;
import com.soldatia.center.common.daoh.qiho.finance.BaiqiFinanceDetailMapper;
import com.soldatia.center.common.entityd.qiho.advert.BaiqiTuiaAdvertConsumeEntity;
import com.soldatia.center.common.entityd.qiho.advert.BaiqiTuiaPlanEntity;
import com.soldatia.center.common.entityd.qiho.finance.BaiqiFinanceDetailEntity;
import com.soldatia.center.common.entityd.qiho.finance.BaiqiFinanceEntity;
import com.soldatia.center.common.entityd.qiho.merchant.BaiqiMerchantLinkEntity;
import com.soldatia.center.common.util.BaiqiSerialUtil;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.joda.time.LocalDate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Prototype scope gives each lookup of this bean its own instance, so setArchive on one instance
 * does not change another.
 */
@Component
@Scope("prototype")
public class TuiaAdvertConsumeJob extends AbstractQihoSimpleElasticJob {

    private final static Logger LOGGER = LoggerFactory.getLogger(TuiaAdvertConsumeJob.class);


    @Resource
    private MerchantAdvertBO merchantAdvertBO;

    @Resource
    private BaiqiTuiaAdvertConsumeService tuiaAdvertConsumeService;

    @Resource
    private BaiqiMerchantLinkService merchantLinkService;

    @Resource
    private BaiqiFinanceDetailMapper financeDetailMapper;

    @Resource
    private FinanceService financeService;

    @Resource
    private RemoteBaiQiService remoteBaiQiService;

    @Resource
    private BaiqiTuiaPlanService tuiaPlanService;

    /**
     * Read by most steps below: dates become yesterday instead of today, detail state becomes
     * SUCCESS instead of PROCESSING, and a lower total is handled instead of rejected.
     */
    private Boolean isArchive = false;

    public void setArchive(Boolean archive) {
        isArchive = archive;
    }

    @Override
    protected void doProcess(JobExecutionMultipleShardingContext shardingContext) {
        LOGGER.info("fetch tuia advert consume start...");
        // The scheduled run always asks for today's figures only.
        doStart(LocalDate.now(), LocalDate.now());
        LOGGER.info("fetch tuia advert consume end...");
    }

    /**
     * The start and end dates only select the remote range; the belong date and the finance serial
     * date still come from the clock and isArchive.
     */
    public void doStart(LocalDate start, LocalDate end) {
        // 从远程服务获取推啊消耗数据
        List<BaiqiTuiaAdvertConsumeEntity> consumeList = fetchConsumeList(start, end);
        // An empty list, which includes a failed remote call, ends the run before any rows are
        // saved or money is moved.
        if (CollectionUtils.isEmpty(consumeList)) {
            return;
        }
        // 将消耗数据保存
        saveConsumeList(consumeList);
        // 计算项目组的消耗
        affectMerchantFinance(consumeList);
    }

    private void affectMerchantFinance(List<BaiqiTuiaAdvertConsumeEntity> consumeList) {
        // 将该单消耗关联的推啊id 设置成key 分组
        Map<Long, List<BaiqiTuiaAdvertConsumeEntity>> advertConsumeListMap = consumeList.stream()
                .collect(Collectors.groupingBy(BaiqiTuiaAdvertConsumeEntity::getAdvertId));

        // groupingBy throws on a null advertId, which aborts the whole finance step for the batch.
        // Adverts of one merchant are summed together, since the finance detail is per merchant.
        Map<Long, List<BaiqiTuiaAdvertConsumeEntity>> merchantConsumeListMap = new HashMap<>();
        // Keeps the first advert id seen for each merchant, only as a handle that
        // executeAdvertConsume uses to find the merchant again. Example: adverts 11 and 12 both
        // linked to merchant 7 put both adverts' rows under 7, with whichever id the map visits
        // first recorded.
        Map<Long, Long> merchantAdvertMap = new HashMap<>();
        advertConsumeListMap.forEach((advertId, list) -> {
            Long merchantId = findMerchantId(advertId);
            // Adverts with no merchant link are still saved by saveConsumeList but charge nobody.
            if (merchantId == null) {
                return;
            }
            merchantAdvertMap.putIfAbsent(merchantId, advertId);
            merchantConsumeListMap.computeIfAbsent(merchantId, k -> Lists.newArrayList()).addAll(list);
        });
        // One charge per merchant per run, covering all of that merchant's adverts together.
        merchantConsumeListMap.forEach((merchantId, list) -> executeAdvertConsume(merchantAdvertMap.get(merchantId), list));
    }

    /**
     * Looks up the merchant and its main finance account, sums the batch spend, and saves a
     * finance detail, while deducting money through MerchantAdvertBO. A missing merchant or
     * finance account stops it silently.
     */
    private void executeAdvertConsume(Long advertId, List<BaiqiTuiaAdvertConsumeEntity> eachConsumeList) {
        // 获取项目组id
        Long merchantId = findMerchantId(advertId);
        if (merchantId == null) {
            return;
        }
        // 从项目组id获取项目组对应的财务信息id
        Long financeId = findFinanceId(merchantId);
        if (financeId == null) {
            return;
        }
        // 该推啊id的本批次消耗总额
        Long totalConsume = eachConsumeList.stream().mapToLong(BaiqiTuiaAdvertConsumeEntity::getConsumeTotal).sum();
        // 获取消耗总额对应的财务明细
        Date date = LocalDate.now().toDate();
        // Archive runs book the spend against yesterday, which matches the belong date set on the
        // saved spend rows.
        if (isArchive) {
            date = LocalDate.now().minusDays(1).toDate();
        }
        // 每天只做一次， 商家id 加财务操作类型来判断当天是否有做过
        String serialNo = BaiqiSerialUtil.getAdCostSerialNo(FinanceOptTypeEnum.AD_COST, FinanceTypeEnum.MAIN_ACCOUNT, merchantId, date);
        BaiqiFinanceDetailEntity detailEntity = financeDetailMapper.selectBySerialNo(serialNo);
        // 封装当前消耗产生的现金消耗和返利消耗
        Map<Long, CashRebateAmountBean> mapBean = Maps.newHashMap();
        // Fills mapBean with the cash and rebate split under the merchant id only when an amount
        // was calculated.
        BaiqiFinanceDetailEntity resultEntity = processDetail(advertId, merchantId, financeId,
                totalConsume, detailEntity, mapBean);
        // 扣钱
        resultEntity.setSerialNo(serialNo);
        // mapBean.get returns null when the total did not change, when a drop was rejected, or
        // when the calculation returned null.
        merchantAdvertBO.saveDetailAndReduceAmount(financeId, resultEntity, mapBean.get(merchantId));

    }

    /**
     * Builds a new detail or changes the found one in place, then stamps the fields common to
     * both: system operator 0, ad-cost type, the partner type, and a state chosen by isArchive.
     */
    private BaiqiFinanceDetailEntity processDetail(Long advertId, Long merchantId, Long financeId,
                                                   Long totalConsume, BaiqiFinanceDetailEntity detailEntity,
                                                   Map<Long, CashRebateAmountBean> mapBean) {
        // 有明细则表示有消耗
        if (detailEntity != null) {
            handleFinanceDetailNotNull(advertId, merchantId, financeId, totalConsume, detailEntity, mapBean);
        } else {
            detailEntity = handleNotFinanceDetail(merchantId, financeId, totalConsume, mapBean);
        }
        detailEntity.setOperator(0L);
        detailEntity.setOperatorType(FinanceOptTypeEnum.AD_COST.getNum());
        // A live run leaves the detail PROCESSING, since later runs that day may still change it;
        // an archive run closes it as SUCCESS.
        detailEntity.setState(isArchive ? FinanceDetailStatusEnum.SUCCESS.getNum() : FinanceDetailStatusEnum.PROCESSING.getNum());
        // 新增消耗类型，以区别其他消耗类型(推啊)
        detailEntity.setPartnerType(ParterTypeEnum.TUIA.getCode());
        return detailEntity;
    }

    /**
     * First charge of the day: the whole batch total is split into cash and rebate by
     * FinanceService, based on the account's current balances.
     */
    private BaiqiFinanceDetailEntity handleNotFinanceDetail(Long merchantId,
                                                            Long financeId,
                                                            Long totalConsume,
                                                            Map<Long, CashRebateAmountBean> mapBean) {
        BaiqiFinanceDetailEntity detailEntity;
        detailEntity = new BaiqiFinanceDetailEntity();
        detailEntity.setFinanceId(financeId);
        detailEntity.setRelationType(FinanceTypeEnum.MAIN_ACCOUNT.getCode());
        detailEntity.setRelationId(merchantId);
        detailEntity.setExpenditureTotal(totalConsume);
        // 计算此次需要消耗的钱
        // 计算消耗需要减去的现金现金和返利,减去钱都是当前的钱,所以传当前的钱
        CashRebateAmountBean amountBean = financeService.calcCashAndRebateAmount(
                financeId,
                totalConsume,
                CashRebateAmountEnum.EXPENDITURE);
        // A null split leaves cash and rebate unset and adds no bean, but the total is still
        // recorded.
        if (amountBean != null) {
            detailEntity.setExpenditureTotal(totalConsume);
            detailEntity.setExpenditureCash(amountBean.getCashAmount());
            detailEntity.setExpenditureRebate(amountBean.getRebateAmount());
            mapBean.put(merchantId, amountBean);
        }
        return detailEntity;
    }

    /**
     * Applies only the change since the last run's total. A rise is charged as expenditure; a fall
     * is returned as income, in archive mode only.
     */
    private void handleFinanceDetailNotNull(Long advertId, Long merchantId,
                                            Long financeId,
                                            Long totalConsume,
                                            BaiqiFinanceDetailEntity detailEntity,
                                            Map<Long, CashRebateAmountBean> mapBean) {
        // 上次该广告的消耗总额,本次消耗总额, 本次需要有效消耗为此差
        Long lastTotalConsume = detailEntity.getExpenditureTotal();
        // 如果需要添加的时候 表示有消耗变化，为了处理情况(增加， 减少, 不变), 需要重新计算此次消耗的财务变化
        Long rest = totalConsume - lastTotalConsume;
        // No change in total leaves the detail as found and records no bean.
        if (rest == 0) {
            return;
        }
        // 本次总消耗比上一次消耗少
        if (rest < 0 && !isArchive) {
            // Outside archive mode a smaller total is only logged, and the detail keeps its
            // earlier figures.
            LOGGER.error("本次总消耗小于上次总消耗，广告主[{}], 商家[{}]", advertId, merchantId);
            return;
        }

        CashRebateAmountEnum amountEnum;
        // rest is non-zero here: positive charges more, negative (archive only) gives some back.
        if (rest > 0) {
            amountEnum = CashRebateAmountEnum.EXPENDITURE;
        } else {
            amountEnum = CashRebateAmountEnum.INCOME;
        }
        CashRebateAmountBean amountBean = financeService.calcCashAndRebateAmount(
                financeId,
                rest,
                amountEnum);
        if (amountBean != null) {
            // Read before the update so the archive remark can show both the earlier and the new
            // total.
            Long originTotal = detailEntity.getExpenditureTotal();
            // 在下面判断处尝试封装明细全部内容
            if (CashRebateAmountEnum.INCOME.equals(amountEnum)) {
                // Income uses the bean's total, not rest directly. Example: stored total 500, new
                // total 450, rest -50; if the bean's total is 50 the detail drops to 450.
                detailEntity.setExpenditureTotal(originTotal - amountBean.getTotalAmount());
                detailEntity.setExpenditureCash(detailEntity.getExpenditureCash() - amountBean.getCashAmount());
                detailEntity.setExpenditureRebate(detailEntity.getExpenditureRebate() - amountBean.getRebateAmount());
                // Subtracting the refund split can push cash or rebate below zero; handleException
                // moves the shortfall to the other part.
                handleException(detailEntity);
            }
            if (CashRebateAmountEnum.EXPENDITURE.equals(amountEnum)) {
                // Example: stored 500, new total 800, rest 300; a bean total of 300 raises the
                // detail to 800, with the cash and rebate parts added separately.
                detailEntity.setExpenditureTotal(originTotal + amountBean.getTotalAmount());
                detailEntity.setExpenditureCash(detailEntity.getExpenditureCash() + amountBean.getCashAmount());
                detailEntity.setExpenditureRebate(detailEntity.getExpenditureRebate() + amountBean.getRebateAmount());
            }
            // The remark treats amounts as hundredths of a yuan, so 12345 prints as 123.45.
            if (isArchive) {
                StringBuilder remarkStr = new StringBuilder("预计扣款: ");
                remarkStr.append(new BigDecimal(originTotal)
                        .movePointLeft(2))
                        .append(" 元, 归档扣款: ")
                        .append(new BigDecimal(detailEntity.getExpenditureTotal())
                        .movePointLeft(2))
                        .append(" 元");
                detailEntity.setRemark(remarkStr.toString());
            }
            mapBean.put(merchantId, amountBean);
        }

    }

    /**
     * Keeps each part non-negative by moving a negative part's amount onto the other part.
     * Example: cash -50 and rebate 80 become cash 0 and rebate 30. Both checks use the values read
     * on entry.
     */
    private void handleException(BaiqiFinanceDetailEntity detailEntity) {
        Long cash = detailEntity.getExpenditureCash();
        Long rebate = detailEntity.getExpenditureRebate();
        if (cash < 0) {
            detailEntity.setExpenditureCash(0L);
            detailEntity.setExpenditureRebate(rebate - Math.abs(cash));
        }
        if (rebate < 0) {
            detailEntity.setExpenditureRebate(0L);
            detailEntity.setExpenditureCash(cash - Math.abs(rebate));
        }

    }

    /**
     * Returns null when the merchant has no main account, which makes executeAdvertConsume skip
     * it.
     */
    private Long findFinanceId(Long merchantId) {
        BaiqiFinanceEntity financeEntity = financeService.findByRelation(
                FinanceTypeEnum.MAIN_ACCOUNT,
                merchantId);
        return financeEntity != null ? financeEntity.getId() : null;
    }

    /**
     * Reads the merchant from the partner-type link row that saveAdvert creates, so the result
     * depends on that row having a merchant assigned.
     */
    private Long findMerchantId(Long advertId) {
        BaiqiMerchantLinkEntity linkEntity = merchantLinkService.findByRelation(
                BaiqiMerchantLinkTypeEnum.TUI_A.getType(),
                advertId);
        return linkEntity != null ? linkEntity.getMerchantId() : null;
    }

    /**
     * A null bound defaults to today; Joda's LocalDate.toString gives ISO yyyy-MM-dd text for the
     * remote call.
     */
    private List<BaiqiTuiaAdvertConsumeEntity> fetchConsumeList(LocalDate start, LocalDate end) {
        String startDate;
        if (start == null) {
            startDate = LocalDate.now().toString();
        } else {
            startDate = start.toString();
        }
        String endDate;
        if (end == null) {
            endDate = LocalDate.now().toString();
        } else {
            endDate = end.toString();
        }
        List<BaiQiAdvertDetailDto> detailDtoList;
        // Any remote failure is logged and turned into an empty list, so the run does nothing
        // instead of throwing.
        try {
            detailDtoList = remoteBaiQiService.findBaiQiDetail(startDate, endDate);
        } catch (Exception e) {
            LOGGER.error("find tuia advert detail failed", e);
            return Collections.emptyList();
        }
        List<BaiqiTuiaAdvertConsumeEntity> result = Lists.newArrayList();
        if (CollectionUtils.isNotEmpty(detailDtoList)) {
            detailDtoList.forEach(dto -> this.dto2Entity(dto, result));
        }
        return result;
    }

    private void dto2Entity(BaiQiAdvertDetailDto e,
                            List<BaiqiTuiaAdvertConsumeEntity> result) {
        // BeanUtils.copy fills matching fields; the lines below set those whose names or null
        // handling differ.
        BaiqiTuiaAdvertConsumeEntity entity = BeanUtils.copy(e, BaiqiTuiaAdvertConsumeEntity.class);
        entity.setState(e.getStatus());
        entity.setBelongDate(isArchive ? LocalDate.now().minusDays(1).toDate() : LocalDate.now().toDate());
        // Null counters become 0 so later sums and inserts see numbers.
        entity.setBudgetPerday(e.getBudgetPerDay() == null ? 0L : e.getBudgetPerDay());
        entity.setConsumeTotal(e.getConsumeTotal() == null ? 0L : e.getConsumeTotal());
        entity.setExposureCount(e.getExposureCount() == null ? 0L : e.getExposureCount());
        entity.setClickCount(e.getClickCount() == null ? 0L : e.getClickCount());
        result.add(entity);
    }

    /**
     * All three writes use the same list: link rows, plan rows, then spend rows.
     */
    private void saveConsumeList(List<BaiqiTuiaAdvertConsumeEntity> consumeList) {
        saveAdvert(consumeList);
        savePlan(consumeList);
        saveConsume(consumeList);
    }

    private void savePlan(List<BaiqiTuiaAdvertConsumeEntity> consumeList) {
        List<BaiqiTuiaPlanEntity>  insertList = transferPlan(consumeList);
        tuiaPlanService.batchInsert(insertList);
    }

    /**
     * Each spend row becomes one plan entity by field copy, with no merging of repeated ids.
     */
    private List<BaiqiTuiaPlanEntity> transferPlan(List<BaiqiTuiaAdvertConsumeEntity> consumeList) {
        return BeanUtils.copyList(consumeList, BaiqiTuiaPlanEntity.class);
    }

    /**
     * One link row per distinct advert id, with no merchant set; on repeated ids the last name in
     * the list wins.
     */
    private void saveAdvert(List<BaiqiTuiaAdvertConsumeEntity> consumeList) {
        Map<Long, String> advertIdAndNameMap = consumeList.stream()
                .collect(Collectors.toMap(
                        BaiqiTuiaAdvertConsumeEntity::getAdvertId,
                        BaiqiTuiaAdvertConsumeEntity::getAdvertName,
                        (oldValue, newValue) -> newValue,
                        HashMap::new));
        List<BaiqiMerchantLinkEntity> saveEntityList;
        saveEntityList = Lists.newArrayListWithExpectedSize(advertIdAndNameMap.size());
        advertIdAndNameMap.forEach((advertId, advertName) -> {
            BaiqiMerchantLinkEntity linkEntity = new BaiqiMerchantLinkEntity();
            linkEntity.setRelationId(advertId);
            linkEntity.setRelationName(advertName);
            linkEntity.setRelationType(BaiqiMerchantLinkTypeEnum.TUI_A.getType());
            saveEntityList.add(linkEntity);
        });
        if (CollectionUtils.isNotEmpty(saveEntityList)) {
            merchantLinkService.batchInsertTuiaLink(saveEntityList);
        }

    }

    /**
     * Every row is stamped with one date, computed once, then inserted one by one; reruns on the
     * same day insert again.
     */
    private void saveConsume(List<BaiqiTuiaAdvertConsumeEntity> consumeList) {
        final Date today = isArchive ? LocalDate.now().minusDays(1).toDate() : LocalDate.now().toDate();
        consumeList.forEach(e -> {
            e.setBelongDate(today);
            // 不考虑重复处理的问题
            tuiaAdvertConsumeService.insert(e);
        });
    }

}
