/*
 * Moves an amount between an agent account and a merchant account and mirrors the transfer on a
 * remote service, keeping two detail rows per transfer that share one freshly generated trade
 * number. allocateAmountRecharge (agent pays merchant) and allocateAmountReverse (merchant pays
 * agent) each follow the same order: validate, compute the cash/rebate split, insert both rows as
 * PROCESSING, debit the paying account, call the remote service, then settle both rows as SUCCESS,
 * FAILED with a refund, or ERROR with the debit kept. retryCallPartner later reads ERROR rows,
 * asks the remote service whether each trade exists, and settles or keeps them; rows more than a
 * day old with no answer are settled as failed. The helpers change the detail entities passed to
 * them in place before writing them, so the caller's objects carry the final state and remark.
 */
package com.soldatia.center.biz.service.impl.finance;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.tuia.core.api.remoteservice.baiqi.RemoteBaiQiService;
import cn.com.duiba.wolf.utils.UUIDUtils;

import com.soldatia.center.api.dto.finance.AllocateAmountDto;
import com.soldatia.center.api.enums.finance.BaiqiFinanceRechargeStateEnum;
import com.soldatia.center.api.enums.finance.CashRebateAmountEnum;
import com.soldatia.center.api.enums.finance.FinanceDetailStatusEnum;
import com.soldatia.center.api.enums.finance.FinanceOptTypeEnum;
import com.soldatia.center.api.enums.finance.FinanceTypeEnum;
import com.soldatia.center.api.enums.finance.ParterTypeEnum;
import com.soldatia.center.api.enums.finance.PartnerResultStateEnum;
import com.soldatia.center.api.enums.finance.TuiaTradeTypeEnum;
import com.soldatia.center.biz.service.finance.AllocateAmountService;
import com.soldatia.center.biz.service.finance.FinanceDetailService;
import com.soldatia.center.biz.service.finance.FinanceService;
import com.soldatia.center.biz.service.impl.finance.bean.CashRebateAmountBean;
import com.soldatia.center.biz.service.impl.finance.bean.PartnerAllocateAmountBean;
import com.soldatia.center.common.daoh.qiho.finance.BaiqiFinanceDetailMapper;
import com.soldatia.center.common.daoh.qiho.finance.BaiqiFinanceMapper;
import com.soldatia.center.common.daoh.qiho.finance.BaiqiFinanceRechargeMapper;
import com.soldatia.center.common.entityd.qiho.finance.BaiqiFinanceDetailEntity;
import com.soldatia.center.common.entityd.qiho.finance.BaiqiFinanceEntity;
import com.soldatia.center.common.util.BaiqiSerialUtil;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * 代理商账户与推啊或百亿之间的金额划拨接口
 */
@Service
public class AllocateAmountImpl implements AllocateAmountService {

    private static final Logger LOGGER = LoggerFactory.getLogger(AllocateAmountImpl.class);

    /**
     * Detail-row mapper. On the recharge and reverse paths, a 0 result from insert or
     * updateStateById is treated as failure and raises BizException, which rolls back the
     * surrounding transaction.
     */
    @Resource
    private BaiqiFinanceDetailMapper baiqiFinanceDetailMapper;
    /**
     * Computes the cash/rebate split and applies balance changes; the opType set on the
     * CashRebateAmountBean decides whether updateFinanceAmountById subtracts (EXPENDITURE) or adds
     * (INCOME).
     */
    @Resource
    private FinanceService financeService;
    /**
     * Used only by callPartnerAllocateAmount and checkPartnerAllocateAmount, which turn any
     * exception it throws into PartnerResultStateEnum.EXCEPTION.
     */
    @Resource
    private RemoteBaiQiService remoteBaiQiService;

    /**
     * Used only when a manual recharge is confirmed, to read and write the account balances
     * directly instead of through financeService.
     */
    @Resource
    private BaiqiFinanceMapper baiqiFinanceMapper;
    /**
     * Updates a recharge record whose key is the detail row's trade number parsed as a long.
     */
    @Resource
    private BaiqiFinanceRechargeMapper baiqiFinanceRechargeMapper;

    /**
     * During retries, finds the MAIN_ACCOUNT row that shares a trade number with the agent row
     * being retried.
     */
    @Resource
    private FinanceDetailService financeDetailService;

    /** This service through its proxy, so that the retries run in their own transactions. */
    @Lazy
    @Resource
    private AllocateAmountImpl self;

    /**
     * Sends one transfer to the remote service and reduces the result to three states: true gives
     * SUCCEED, false gives FAILED, and any thrown Exception gives EXCEPTION. Callers read
     * EXCEPTION as an unknown outcome and do not refund.
     */
    @Override
    public PartnerResultStateEnum callPartnerAllocateAmount(PartnerAllocateAmountBean partnerAllocateAmountBean) {
        try {
            // The trade number sent here is the one stored on the local detail rows, so checkTrade
            // can later find the same trade during retries.
            boolean isOk = remoteBaiQiService.allocateAmount(partnerAllocateAmountBean.getBaiqiTradeNo(), partnerAllocateAmountBean.getTradeType().getCode(), partnerAllocateAmountBean.getAccountId(), partnerAllocateAmountBean.getAmount());
            if (isOk) {
                return PartnerResultStateEnum.SUCCEED;
            }
            return PartnerResultStateEnum.FAILED;
        } catch (Exception e) {
            // The whole bean and the stack trace are logged, because the caller gets only the
            // EXCEPTION state.
            LOGGER.error("[金额分配]错误. BaiqiTradeNo:{}, {}", partnerAllocateAmountBean.getBaiqiTradeNo(), partnerAllocateAmountBean, e);
            return PartnerResultStateEnum.EXCEPTION;
        }
    }


    /**
     * Asks the remote service whether a trade exists. true gives SUCCEED (transfer applied), false
     * gives FAILED (not applied), and a thrown Exception gives EXCEPTION, which the retry methods
     * treat as "ask again later" until the one-day cutoff.
     */
    @Override
    public PartnerResultStateEnum checkPartnerAllocateAmount(String baiqiTradeNo) {
        try {
            boolean isOk = remoteBaiQiService.checkTrade(baiqiTradeNo);
            if (isOk) {
                return PartnerResultStateEnum.SUCCEED;
            }
            return PartnerResultStateEnum.FAILED;
        } catch (Exception e) {
            LOGGER.error("[检查金额分配]错误, baiqiTradeNo:{}", baiqiTradeNo);
            return PartnerResultStateEnum.EXCEPTION;
        }
    }

    /**
     * Agent-to-merchant transfer run in one transaction; with rollbackFor = Exception.class, any
     * exception, including an Assert failure or a BizException from a settle helper, undoes the
     * inserted rows and the agent debit. The return value is the remote outcome, or FAILED when no
     * split could be computed.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public PartnerResultStateEnum allocateAmountRecharge(AllocateAmountDto param)
            throws BizException {

        //1.校验参数
        Assert.notNull(param, "参数为空");
        // All seven fields are required; Spring's Assert.notNull throws IllegalArgumentException,
        // before anything is written.
        Assert.notNull(param.getAgentId(), "代理商账号ID为空");
        Assert.notNull(param.getAgentFinanceId(), "代理商账户ID为空");
        Assert.notNull(param.getMerchantId(), "商家账号ID为空");
        Assert.notNull(param.getMerchantFinanceId(), "商家账户ID为空");
        Assert.notNull(param.getAdvertId(), "广告主ID为空");
        Assert.notNull(param.getAmount(), "充值金额为空");
        Assert.notNull(param.getOperator(), "操作人为空");

        LOGGER.info("[金额划拨参数] {}", param);

        //2.按比例计算扣现金和返点数
        CashRebateAmountBean amountBean = financeService.calcCashAndRebateAmount(param.getAgentFinanceId(), param.getAmount(), CashRebateAmountEnum.EXPENDITURE);
        // A null split ends the call with FAILED before any row is inserted or any balance is
        // touched, so nothing is left to undo or retry.
        if (null == amountBean) {
            LOGGER.error("计算代理商的现金和返点扣比为空");
            return PartnerResultStateEnum.FAILED;
        }

        LOGGER.info("[金额划拨分配比例] {}", amountBean);

        //生成百亿唯一交易号
        String tradeNo = UUIDUtils.createUUID();

        //3.新增操作为划拨的代理商流水
        BaiqiFinanceDetailEntity agentDetail = insertAgentDetailRecharge(param.getAgentFinanceId(), param.getAgentId(), param.getOperator(), tradeNo, amountBean);
        LOGGER.info("[代理商支出流水] {}", agentDetail);

        //4.新增操作为划拨的商家流水
        BaiqiFinanceDetailEntity merchantDetail = insertMerchantDetailRecharge(param.getMerchantFinanceId(), param.getMerchantId(), param.getOperator(), tradeNo, amountBean);
        // Both rows now carry the same tradeNo. That shared value is the only link the retry path
        // uses to find the merchant row that belongs to an agent row.
        LOGGER.info("[商家收入流水] {}", merchantDetail);

        //5.在代理商账户中减去金额
        amountBean.setOpType(CashRebateAmountEnum.EXPENDITURE);
        // The agent is debited only after both rows exist. A false result throws, so the rows and
        // the debit are rolled back together and no PROCESSING rows remain.
        boolean isFinanceAmount = financeService.updateFinanceAmountById(agentDetail.getFinanceId(), amountBean);
        LOGGER.info("[代理商账户总金额减少] {}", isFinanceAmount);
        if (!isFinanceAmount) {
            throw new BizException("[代理商账户总金额减少]执行错误.");
        }

        //6.调用外部接口
        PartnerAllocateAmountBean partnerAllocateAmountBean = new PartnerAllocateAmountBean();
        // The agent row's trade number equals the merchant row's, so either row identifies the
        // remote trade.
        partnerAllocateAmountBean.setBaiqiTradeNo(agentDetail.getFinanceTradeNo());
        partnerAllocateAmountBean.setTradeType(TuiaTradeTypeEnum.RECHARGE);
        // The remote account is the advert id, and the amount is the raw requested amount, not the
        // split total from amountBean.
        partnerAllocateAmountBean.setAccountId(param.getAdvertId());
        partnerAllocateAmountBean.setAmount(param.getAmount());
        // At this point the agent has been debited and the merchant not yet credited; the branches
        // below decide whether to credit the merchant, refund the agent, or leave both rows in
        // ERROR.
        PartnerResultStateEnum resultStateEnum = callPartnerAllocateAmount(partnerAllocateAmountBean);
        LOGGER.info("[调用金额划拨] {}", resultStateEnum);

        // Confirmed remotely: credit the merchant and mark both rows SUCCESS.
        if (PartnerResultStateEnum.SUCCEED == resultStateEnum) {
            LOGGER.info("[金额划拨]成功, baiqiTradeNo:{}, {}", agentDetail.getFinanceTradeNo(), agentDetail);
            callPartnerRechargeAsSucceed(agentDetail, merchantDetail);
            return resultStateEnum;
        }

        // Rejected remotely: refund the agent and mark both rows FAILED; the merchant was never
        // credited, so its balance needs no change.
        if (PartnerResultStateEnum.FAILED == resultStateEnum) {
            LOGGER.warn("[金额划拨]失败 BaiqiTradeNo:{}, {}", agentDetail.getFinanceTradeNo(), agentDetail);
            callPartnerRechargeAsFailed(agentDetail, merchantDetail);
            return resultStateEnum;
        }

        // Any other state, in practice EXCEPTION, keeps the agent debit and marks both rows ERROR,
        // so retryCallPartner picks them up.
        LOGGER.error("[金额划拨]错误, baiqiTradeNo:{}, {}", agentDetail.getFinanceTradeNo(), agentDetail);
        callPartnerRechargeAsException(agentDetail, merchantDetail);
        return resultStateEnum;
    }

    /**
     * 调用金额划拨成功，修正状态
     */
    private Boolean callPartnerRechargeAsSucceed(BaiqiFinanceDetailEntity baiqiFinanceDetailEntity, BaiqiFinanceDetailEntity merchantDetail) throws BizException {

        // Validates only the agent row; the merchant row's finance id and relation id are read
        // without checks just below.
        checkCallPartnerRecharge(baiqiFinanceDetailEntity);
        Assert.notNull(baiqiFinanceDetailEntity.getFinanceId(), "账户ID为空");
        Assert.notNull(baiqiFinanceDetailEntity.getRelationId(), "流水关联ID为空");
        Assert.notNull(baiqiFinanceDetailEntity.getExpenditureTotal(), "流水支出总金额为空");
        Assert.notNull(baiqiFinanceDetailEntity.getExpenditureCash(), "流水支出现金为空");
        Assert.notNull(baiqiFinanceDetailEntity.getExpenditureRebate(), "流水支出返点为空");
        Assert.notNull(baiqiFinanceDetailEntity.getOperator(), "流水操作人为空");
        Assert.notNull(baiqiFinanceDetailEntity.getFinanceTradeNo(), "流水交易号为空");

        // The merchant credit is copied from the agent row's expenditure figures, so both sides
        // move by the same split. For example, an agent row with total 100, cash 80 and rebate 20
        // credits the merchant 100, 80 and 20.
        CashRebateAmountBean amountBean = new CashRebateAmountBean();
        amountBean.setTotalAmount(baiqiFinanceDetailEntity.getExpenditureTotal());
        amountBean.setCashAmount(baiqiFinanceDetailEntity.getExpenditureCash());
        amountBean.setRebateAmount(baiqiFinanceDetailEntity.getExpenditureRebate());

        Long merchantId = merchantDetail.getRelationId();//商家ID
        Long merchantFinanceId = merchantDetail.getFinanceId();//商家账户ID

        amountBean.setOpType(CashRebateAmountEnum.INCOME);
        // This private method has no transaction of its own and runs inside its caller's:
        // allocateAmountRecharge, or doRetryCallPartnerRecharge through the proxy.
        boolean isFinanceAmount = financeService.updateFinanceAmountById(merchantFinanceId, amountBean);
        LOGGER.info("[调用外部接口返回成功，商家金额增加] merchantId:{}, financeId:{}, {}", merchantId, merchantFinanceId, isFinanceAmount);

        // Clears any remark left by an earlier ERROR settlement, because on the retry path this
        // row was written with the timeout remark.
        merchantDetail.setRemark("");
        merchantDetail.setState(FinanceDetailStatusEnum.SUCCESS.getNum());
        // No row updated throws, which rolls back the merchant credit made just above along with
        // everything else in the transaction.
        if (0 == baiqiFinanceDetailMapper.updateStateById(merchantDetail)) {
            LOGGER.error("[调用外部接口返回成功，修改商家流水状态为完成]执行错误. merchantId:{}, financeId:{}", merchantId, merchantFinanceId);
            throw new BizException("[调用外部接口返回成功]执行错误.");
        }

        baiqiFinanceDetailEntity.setRemark("");
        baiqiFinanceDetailEntity.setState(FinanceDetailStatusEnum.SUCCESS.getNum());
        // The agent row is marked SUCCESS last, after the merchant side is done; on the retry path
        // this is what takes the row out of the ERROR set.
        if (0 == baiqiFinanceDetailMapper.updateStateById(baiqiFinanceDetailEntity)) {
            LOGGER.error("[调用外部接口返回成功，修改代理商流水状态为完成]执行成功. agentId:{}, financeId:{}", baiqiFinanceDetailEntity.getRelationId(), baiqiFinanceDetailEntity.getFinanceId());
            throw new BizException("[调用外部接口返回成功]执行错误.");
        }

        // Callers ignore this return value; failures surface only as exceptions.
        return Boolean.TRUE;

    }

    /**
     * 调用外部接口失败，修正状态并返还代理商金额
     */
    private Boolean callPartnerRechargeAsFailed(BaiqiFinanceDetailEntity baiqiFinanceDetailEntity, BaiqiFinanceDetailEntity detailEntity) throws BizException {

        // Undoes the debit made in allocateAmountRecharge by crediting the agent back with its own
        // recorded expenditure.
        checkCallPartnerRecharge(baiqiFinanceDetailEntity);

        Assert.notNull(baiqiFinanceDetailEntity.getRelationId(), "流水关联ID为空");
        Assert.notNull(baiqiFinanceDetailEntity.getExpenditureTotal(), "流水支出总金额为空");
        Assert.notNull(baiqiFinanceDetailEntity.getExpenditureCash(), "流水支出现金为空");
        Assert.notNull(baiqiFinanceDetailEntity.getExpenditureRebate(), "流水支出返点为空");

        // With opType INCOME, an agent row of total 100, cash 80 and rebate 20 adds 100, 80 and 20
        // back to the same account it was taken from.
        CashRebateAmountBean amountBean = new CashRebateAmountBean();
        amountBean.setOpType(CashRebateAmountEnum.INCOME);
        amountBean.setTotalAmount(baiqiFinanceDetailEntity.getExpenditureTotal());
        amountBean.setCashAmount(baiqiFinanceDetailEntity.getExpenditureCash());
        amountBean.setRebateAmount(baiqiFinanceDetailEntity.getExpenditureRebate());

        // The refund goes to the agent row's own finance id, the same account that was debited.
        boolean isFinanceAmount = financeService.updateFinanceAmountById(baiqiFinanceDetailEntity.getFinanceId(), amountBean);
        LOGGER.info("[调用外部接口失败，金额反还给代理商] id:{}, {}", baiqiFinanceDetailEntity.getId(), isFinanceAmount);

        // The agent row is marked FAILED before the merchant row; a 0-row update on either throws
        // and rolls back the refund.
        baiqiFinanceDetailEntity.setRemark("调用外部接口失败");
        baiqiFinanceDetailEntity.setState(FinanceDetailStatusEnum.FAILED.getNum());
        if (0 == baiqiFinanceDetailMapper.updateStateById(baiqiFinanceDetailEntity)) {
            LOGGER.error("[调用外部接口失败，修改代理商流水信息]执行失败. id:{}", baiqiFinanceDetailEntity.getId());
            throw new BizException("[调用外部接口失败，修改代理商流水信息]执行错误.");
        }

        // The merchant row only needs its state changed, because no credit was applied to the
        // merchant.
        detailEntity.setRemark("调用外部接口失败");
        detailEntity.setState(FinanceDetailStatusEnum.FAILED.getNum());
        if (0 == baiqiFinanceDetailMapper.updateStateById(detailEntity)) {
            LOGGER.info("[调用外部接口失败，修改商家流水信息]执行成功. id:{}", detailEntity.getId());
            throw new BizException("[调用外部接口失败]执行错误.");
        }

        return Boolean.TRUE;
    }

    /**
     * 调用接口发生异常或超时，更新 error 状态
     */
    private Boolean callPartnerRechargeAsException(BaiqiFinanceDetailEntity baiqiFinanceDetailEntity, BaiqiFinanceDetailEntity merchantDetail) throws BizException {

        // Both rows are validated because both are written below; no balance changes here, so the
        // agent debit stays in place until a retry settles it.
        checkCallPartnerRecharge(baiqiFinanceDetailEntity);
        checkCallPartnerRecharge(merchantDetail);

        // ERROR is the exact state retryCallPartner selects, so this write is what queues the pair
        // for retry.
        baiqiFinanceDetailEntity.setRemark("调用外部接口异常或超时");
        baiqiFinanceDetailEntity.setState(FinanceDetailStatusEnum.ERROR.getNum());
        if (0 == baiqiFinanceDetailMapper.updateStateById(baiqiFinanceDetailEntity)) {
            LOGGER.error("[调用外部接口超时或异常，更新代理商流水信息]执行成功. id:{}", baiqiFinanceDetailEntity.getId());
            throw new BizException("[调用外部接口异常或超时]执行错误.");
        }

        merchantDetail.setRemark("调用外部接口异常或超时");
        merchantDetail.setState(FinanceDetailStatusEnum.ERROR.getNum());
        if (0 == baiqiFinanceDetailMapper.updateStateById(merchantDetail)) {
            LOGGER.info("[调用外部接口超时或异常，更新商家流水信息]执行成功. id:{}", merchantDetail.getId());
            throw new BizException("[调用外部接口异常或超时]执行错误.");
        }

        return Boolean.TRUE;
    }

    /**
     * Shared precondition for the recharge helpers: the entity, its id (the key for
     * updateStateById) and its relation type must be non-null, or Assert throws
     * IllegalArgumentException.
     */
    private void checkCallPartnerRecharge(BaiqiFinanceDetailEntity baiqiFinanceDetailEntity) {
        Assert.notNull(baiqiFinanceDetailEntity, "流水参数为空");
        Assert.notNull(baiqiFinanceDetailEntity.getId(), "流水ID为空");
        Assert.notNull(baiqiFinanceDetailEntity.getRelationType(), "流水关联类型为空");
    }

    /**
     * 新增操作为划拨的代理商流水
     */
    private BaiqiFinanceDetailEntity insertAgentDetailRecharge(Long agentFinanceId, Long agentId, Long operator, String tradeNo, CashRebateAmountBean cashRebateAmountBo) throws BizException {
        // The agent row for a recharge records an expenditure with relation type AGENT_ACCOUNT and
        // operator type AGENT_TRANSFER; retryCallPartner uses that pair to route the row to
        // doRetryCallPartnerRecharge.
        BaiqiFinanceDetailEntity agentDetail = new BaiqiFinanceDetailEntity();
        agentDetail.setFinanceId(agentFinanceId);
        agentDetail.setRelationType(FinanceTypeEnum.AGENT_ACCOUNT.getCode());
        agentDetail.setRelationId(agentId);

        // The serial number comes from BaiqiSerialUtil using the operation type, the account type
        // and the agent id.
        agentDetail.setSerialNo(BaiqiSerialUtil.getSerialNo(FinanceOptTypeEnum.AGENT_TRANSFER, FinanceTypeEnum.AGENT_ACCOUNT, agentId));//流水流水号，按约束生成

        agentDetail.setExpenditureTotal(cashRebateAmountBo.getTotalAmount());
        agentDetail.setExpenditureCash(cashRebateAmountBo.getCashAmount());
        agentDetail.setExpenditureRebate(cashRebateAmountBo.getRebateAmount());

        agentDetail.setOperator(operator);
        agentDetail.setOperatorType(FinanceOptTypeEnum.AGENT_TRANSFER.getNum());
        // PROCESSING holds until one of the settle helpers moves the row to SUCCESS, FAILED or
        // ERROR.
        agentDetail.setState(FinanceDetailStatusEnum.PROCESSING.getNum());

        agentDetail.setPartnerType(ParterTypeEnum.TUIA.getCode());
        agentDetail.setFinanceTradeNo(tradeNo);

        // Later steps assert getId() is non-null on this same object, so the insert must populate
        // the generated id for the settle helpers to pass.
        if (0 < baiqiFinanceDetailMapper.insert(agentDetail)) {
            LOGGER.info("[保存代理商流水]执行成功. financeId:{}", agentDetail.getFinanceId());
            return agentDetail;
        }
        LOGGER.error("[保存代理商流水]执行错误. financeId:{}, {}", agentDetail.getFinanceId(), agentDetail);
        throw new BizException("[保存代理商流水]执行错误");
    }

    /**
     * 新增操作为划拨的商家流水
     */
    private BaiqiFinanceDetailEntity insertMerchantDetailRecharge(Long merchantFinanceId, Long merchantId, Long operator, String financeTradeNo, CashRebateAmountBean cashRebateAmountBo) throws BizException {
        // The merchant row mirrors the agent row but in the income fields, with MAIN_ACCOUNT and
        // AGENT_TRANSFER. retryCallPartner has no branch for that pair, so this row is settled
        // only through its agent row.
        BaiqiFinanceDetailEntity merchantDetail = new BaiqiFinanceDetailEntity();
        merchantDetail.setFinanceId(merchantFinanceId);
        merchantDetail.setRelationType(FinanceTypeEnum.MAIN_ACCOUNT.getCode());
        merchantDetail.setRelationId(merchantId);

        merchantDetail.setSerialNo(BaiqiSerialUtil.getSerialNo(FinanceOptTypeEnum.AGENT_TRANSFER, FinanceTypeEnum.MAIN_ACCOUNT, merchantId));//流水流水号，按约束生成

        merchantDetail.setIncomeTotal(cashRebateAmountBo.getTotalAmount());
        merchantDetail.setIncomeCash(cashRebateAmountBo.getCashAmount());
        merchantDetail.setIncomeRebate(cashRebateAmountBo.getRebateAmount());

        merchantDetail.setOperator(operator);
        merchantDetail.setOperatorType(FinanceOptTypeEnum.AGENT_TRANSFER.getNum());
        merchantDetail.setState(FinanceDetailStatusEnum.PROCESSING.getNum());

        merchantDetail.setPartnerType(ParterTypeEnum.TUIA.getCode());//合作方类型
        merchantDetail.setFinanceTradeNo(financeTradeNo);

        // A 0 insert count throws, rolling back the agent row inserted just before.
        if (0 < baiqiFinanceDetailMapper.insert(merchantDetail)) {
            LOGGER.info("[保存商家流水错误]执行成功. financeId:{}", merchantDetail.getFinanceId());
            return merchantDetail;
        }
        LOGGER.error("[保存商家流水错误]执行错误. financeId:{}, {}", merchantDetail.getFinanceId(), merchantDetail);
        throw new BizException("[保存商家流水错误]执行错误.");
    }


    /**
     * 重试状态为 error 的流水，查询外部接口结果：
     * - 外部存在流水，则修正本地状态为完成
     * - 外部不存在，则修正本地状态为失败，并返还金额
     * - 网络错误，则不处理，继续走重试机制
     */
    @Override
    public void retryCallPartner() {

        // Scheduled entry point with no transaction of its own; each row's work is delegated to a
        // transactional method through the self proxy.
        LOGGER.info("定时任务重试调用外部接口");

        // Loads every row in ERROR, which includes both rows of each unsettled pair and ERROR rows
        // of any other kind.
        List<BaiqiFinanceDetailEntity> baiqiFinanceDetailEntityList = baiqiFinanceDetailMapper.selectByState(FinanceDetailStatusEnum.ERROR.getNum());
        // Nothing in ERROR means nothing to do.
        if (CollectionUtils.isEmpty(baiqiFinanceDetailEntityList)) {
            return;
        }

        LOGGER.info("重试调用外部接口, {}", baiqiFinanceDetailEntityList);

        // Each row has its own try block, so an exception on one row is logged and the loop moves
        // on to the next.
        for (BaiqiFinanceDetailEntity baiqiFinanceDetailEntity : baiqiFinanceDetailEntityList) {
            try {

                //5.1 充值
                if (FinanceTypeEnum.AGENT_ACCOUNT.getCode() == baiqiFinanceDetailEntity.getRelationType().intValue()
                        && FinanceOptTypeEnum.AGENT_TRANSFER.getNum().equals(baiqiFinanceDetailEntity.getOperatorType())) {
                    // Recharge pairs are driven from the agent row; doRetryCallPartnerRecharge
                    // looks up the merchant half itself.
                    self.doRetryCallPartnerRecharge(baiqiFinanceDetailEntity);
                }
                //5.2 回拨
                else if (FinanceTypeEnum.AGENT_ACCOUNT.getCode() == baiqiFinanceDetailEntity.getRelationType().intValue()
                        && FinanceOptTypeEnum.AGENT_CALLBACK.getNum().equals(baiqiFinanceDetailEntity.getOperatorType())) {
                    // Reverse pairs are also driven from the agent row, identified by
                    // AGENT_CALLBACK.
                    self.doRetryCallPartnerReverse(baiqiFinanceDetailEntity);
                }
                //5.3 人工充值
                else if (FinanceOptTypeEnum.OFFLINE_RECHARGE.getNum().equals(baiqiFinanceDetailEntity.getOperatorType())
                        && FinanceTypeEnum.MAIN_ACCOUNT.getCode() == baiqiFinanceDetailEntity.getRelationType().intValue()) {
                    // Manual recharges are single MAIN_ACCOUNT rows with OFFLINE_RECHARGE. Rows
                    // matching none of the three branches, such as the merchant half of a pair,
                    // are skipped and stay ERROR.
                    self.doRetryCallMerchantArtificialRecharge(baiqiFinanceDetailEntity);
                }
            } catch (Exception e) {
                // The failed row's transaction has been rolled back, so it is still ERROR and is
                // tried again on the next run.
                LOGGER.error("重试调用合作商接口错误，id:{}", baiqiFinanceDetailEntity.getId(), e);
            }
        }

    }

    /**
     * 商家人工充值重试
     */
    @Transactional(rollbackFor = Exception.class)
    public void doRetryCallMerchantArtificialRecharge(BaiqiFinanceDetailEntity baiqiFinanceDetailEntity) {

        // Settles a single manual-recharge row by the remote result: SUCCEED credits the account,
        // FAILED (or no answer after a day) resets the recharge record, and EXCEPTION within the
        // day leaves the row as is.
        LOGGER.info("检查商家人工充值, baiqiTradeNo:{}, {}", baiqiFinanceDetailEntity.getFinanceTradeNo(), baiqiFinanceDetailEntity);

        // The row's trade number is the key for the remote lookup.
        PartnerResultStateEnum resultStateEnum = checkPartnerAllocateAmount(baiqiFinanceDetailEntity.getFinanceTradeNo());
        if (PartnerResultStateEnum.SUCCEED == resultStateEnum) {
            LOGGER.info("[检查商家人工充值]成功, baiqiTradeNo:{}, {}", baiqiFinanceDetailEntity.getFinanceTradeNo(), baiqiFinanceDetailEntity);
            // Confirmed remotely: add the recorded income to the account and mark the row and the
            // recharge record as succeeded.
            artificialRechargeToSuccess(baiqiFinanceDetailEntity);
            return;
        }
        if (PartnerResultStateEnum.FAILED == resultStateEnum) {
            LOGGER.warn("[检查商家人工充值]失败, baiqiTradeNo:{}, {}", baiqiFinanceDetailEntity.getFinanceTradeNo(), baiqiFinanceDetailEntity);
            // Not found remotely: no balance change is needed because a manual recharge credits
            // the account only on success.
            artificialRechargeToFailed(baiqiFinanceDetailEntity);
            return;
        }

        // 1 * 24 * 3600 * 1000 is 86,400,000 ms, within int range. A row created at 09:00 and
        // still getting EXCEPTION at 09:00 or later the next day is settled as failed.
        if (System.currentTimeMillis() >= baiqiFinanceDetailEntity.getGmtCreate().getTime() + 1 * 24 * 3600 * 1000) {
            LOGGER.info("[检查商家人工充值]错误, 超过一天按失败处理, baiqiTradeNo:{}, {}", baiqiFinanceDetailEntity.getFinanceTradeNo(), baiqiFinanceDetailEntity);
            artificialRechargeToFailed(baiqiFinanceDetailEntity);
            return;
        }

        // Within the day and still no answer: nothing is written, so the row stays ERROR for the
        // next run.
        LOGGER.error("[检查商家人工充值]错误, baiqiTradeNo:{}, {}", baiqiFinanceDetailEntity.getFinanceTradeNo(), baiqiFinanceDetailEntity);

    }

    /**
     * Marks the row FAILED and sets the matching recharge record back to WAIT_CHARGE; no balance
     * is touched.
     */
    private void artificialRechargeToFailed(BaiqiFinanceDetailEntity baiqiFinanceDetailEntity) {
        checkCallArtificialRecharge(baiqiFinanceDetailEntity);
        //修改商家流水信息状态为失败
        BaiqiFinanceDetailEntity financeDetailEntity = new BaiqiFinanceDetailEntity();
        // A fresh entity holding only id and state is passed, so the original entity object is not
        // modified.
        financeDetailEntity.setState(FinanceDetailStatusEnum.FAILED.getNum());
        financeDetailEntity.setId(baiqiFinanceDetailEntity.getId());
        // Next, the recharge record is found by Long.parseLong of the trade number; a non-numeric
        // value throws NumberFormatException, which rolls back this transaction and leaves the row
        // ERROR.
        baiqiFinanceDetailMapper.updateStateById(financeDetailEntity);
        //修改充值记录状态为等待充值
        baiqiFinanceRechargeMapper.updateState(BaiqiFinanceRechargeStateEnum.WAIT_CHARGE.getState(), Long.parseLong(baiqiFinanceDetailEntity.getFinanceTradeNo()), "系统");
    }

    /**
     * Adds the row's income to the account found by the row's relation type and relation id, then
     * marks the row SUCCESS and the recharge record SUCCEED.
     */
    private void artificialRechargeToSuccess(BaiqiFinanceDetailEntity baiqiFinanceDetailEntity) {
        checkCallArtificialRecharge(baiqiFinanceDetailEntity);
        // incomeTotal is unboxed in the addition below, so a null value throws
        // NullPointerException; findByRelation must also return an account.
        Long incomeTotalAmout = baiqiFinanceDetailEntity.getIncomeTotal();
        //根据流水关联类型和关联ID修改账户内的金额信息
        BaiqiFinanceEntity financeEntity = baiqiFinanceMapper.findByRelation(baiqiFinanceDetailEntity.getRelationType(), baiqiFinanceDetailEntity.getRelationId());
        // Null cash or rebate income leaves that balance unchanged; otherwise it is added, for
        // example cash 500 with incomeCash 200 becomes 700.
        financeEntity.setCashAmount(baiqiFinanceDetailEntity.getIncomeCash() == null ? financeEntity.getCashAmount() : baiqiFinanceDetailEntity.getIncomeCash() + financeEntity.getCashAmount());
        financeEntity.setRebateAmount(baiqiFinanceDetailEntity.getIncomeRebate() == null ? financeEntity.getRebateAmount() : baiqiFinanceDetailEntity.getIncomeRebate() + financeEntity.getRebateAmount());
        // The total always grows by incomeTotal; for example 1000 with incomeTotal 300 becomes
        // 1300.
        financeEntity.setTotalAmount(financeEntity.getTotalAmount() + incomeTotalAmout);
        // The read-modify-write above happens inside the caller's transaction.
        baiqiFinanceMapper.updateAmount(financeEntity);
        //修改商家流水信息状态为成功
        BaiqiFinanceDetailEntity financeDetailEntity = new BaiqiFinanceDetailEntity();
        // As in the failed path, a fresh entity with only id and state is written.
        financeDetailEntity.setState(FinanceDetailStatusEnum.SUCCESS.getNum());
        financeDetailEntity.setId(baiqiFinanceDetailEntity.getId());
        baiqiFinanceDetailMapper.updateStateById(financeDetailEntity);
        //修改充值记录状态为完成
        baiqiFinanceRechargeMapper.updateState(BaiqiFinanceRechargeStateEnum.SUCCEED.getState(), Long.parseLong(baiqiFinanceDetailEntity.getFinanceTradeNo()), "系统");
    }

    /**
     * Same precondition as the other check helpers: non-null entity, id and relation type.
     */
    private void checkCallArtificialRecharge(BaiqiFinanceDetailEntity baiqiFinanceDetailEntity) {
        Assert.notNull(baiqiFinanceDetailEntity, "流水参数为空");
        Assert.notNull(baiqiFinanceDetailEntity.getId(), "流水ID为空");
        Assert.notNull(baiqiFinanceDetailEntity.getRelationType(), "流水关联类型为空");
    }

    /**
     * 充值重试
     */
    @Transactional(rollbackFor = Exception.class)
    public void doRetryCallPartnerRecharge(BaiqiFinanceDetailEntity agentEntity) throws BizException {

        // Settles a recharge pair from its agent row: SUCCEED credits the merchant, FAILED or no
        // answer after a day refunds the agent, and EXCEPTION within the day writes nothing.
        LOGGER.info("检查金额划拨, baiqiTradeNo:{}, {}", agentEntity.getFinanceTradeNo(), agentEntity);

        // Finds the merchant half by the MAIN_ACCOUNT code and the shared trade number.
        BaiqiFinanceDetailEntity merchantDetail = financeDetailService.findFinanceDetailByTradeNo(FinanceTypeEnum.MAIN_ACCOUNT.getCode(), agentEntity.getFinanceTradeNo());
        // With no merchant row found, nothing is written and the agent row stays ERROR, so it is
        // selected again on every run.
        if (null == merchantDetail) {
            return;
        }

        PartnerResultStateEnum resultStateEnum = checkPartnerAllocateAmount(agentEntity.getFinanceTradeNo());
        if (PartnerResultStateEnum.SUCCEED == resultStateEnum) {
            LOGGER.info("[检查金额划拨]成功, baiqiTradeNo:{}, {}", agentEntity.getFinanceTradeNo(), agentEntity);
            // Uses the same settle helper as the first attempt; it clears the timeout remark and
            // marks both rows SUCCESS.
            callPartnerRechargeAsSucceed(agentEntity, merchantDetail);
            return;
        }
        if (PartnerResultStateEnum.FAILED == resultStateEnum) {
            LOGGER.warn("[检查金额划拨]失败, baiqiTradeNo:{}, {}", agentEntity.getFinanceTradeNo(), agentEntity);
            // Refunds the agent with the amounts recorded on the agent row.
            callPartnerRechargeAsFailed(agentEntity, merchantDetail);
            return;
        }

        // After one day (86,400,000 ms) without a definite answer, the pair is settled as failed
        // and the agent is refunded.
        if (System.currentTimeMillis() >= agentEntity.getGmtCreate().getTime() + 1 * 24 * 3600 * 1000) {
            LOGGER.info("[检查金额划拨]错误, 超过一天按失败处理, baiqiTradeNo:{}, {}", agentEntity.getFinanceTradeNo(), agentEntity);
            callPartnerRechargeAsFailed(agentEntity, merchantDetail);
            return;
        }

        // Still within the day: both rows keep ERROR and are retried on the next run.
        LOGGER.error("[检查金额划拨]错误, baiqiTradeNo:{}, {}", agentEntity.getFinanceTradeNo(), agentEntity);

    }

    /**
     * 回拨重试
     */
    @Transactional(rollbackFor = Exception.class)
    public void doRetryCallPartnerReverse(BaiqiFinanceDetailEntity agentDetail) throws BizException {

        // Settles a reverse pair; here the merchant is the side that was debited, and the agent is
        // the side that is credited on success.
        LOGGER.info("检查金额回拨, baiqiTradeNo:{}, {}", agentDetail.getFinanceTradeNo(), agentDetail);

        // Finds the merchant row for this reverse by the MAIN_ACCOUNT code and the shared trade
        // number.
        BaiqiFinanceDetailEntity metchantDetail = financeDetailService.findFinanceDetailByTradeNo(FinanceTypeEnum.MAIN_ACCOUNT.getCode(), agentDetail.getFinanceTradeNo());
        // With no merchant row, nothing changes and the agent row is picked up again on the next
        // run.
        if (null == metchantDetail) {
            return;
        }

        PartnerResultStateEnum resultStateEnum = checkPartnerAllocateAmount(agentDetail.getFinanceTradeNo());
        if (PartnerResultStateEnum.SUCCEED == resultStateEnum) {
            LOGGER.info("[检查金额回拨]成功, baiqiTradeNo:{}, {}", agentDetail.getFinanceTradeNo(), agentDetail);
            // The reverse helpers take the merchant row first and the agent row second, the
            // opposite of the recharge helpers.
            callPartnerReverseAsSucceed(metchantDetail, agentDetail);
            return;
        }
        if (PartnerResultStateEnum.FAILED == resultStateEnum) {
            LOGGER.warn("[检查金额回拨]失败, baiqiTradeNo:{}, {}", agentDetail.getFinanceTradeNo(), agentDetail);
            // Refunds the merchant with its own recorded expenditure.
            callPartnerReverseAsFailed(metchantDetail, agentDetail);
            return;
        }

        // Same one-day cutoff as the other retries: a reverse still unanswered after 86,400,000 ms
        // is settled as failed.
        if (System.currentTimeMillis() >= agentDetail.getGmtCreate().getTime() + 1 * 24 * 3600 * 1000) {
            LOGGER.info("[检查金额回拨]错误, 超过一天按失败处理, baiqiTradeNo:{}, {}", agentDetail.getFinanceTradeNo(), agentDetail);
            callPartnerReverseAsFailed(metchantDetail, agentDetail);
            return;
        }

        // Within the day: both rows stay ERROR.
        LOGGER.error("[检查金额回拨]错误, baiqiTradeNo:{}, {}", agentDetail.getFinanceTradeNo(), agentDetail);

    }

    /**
     * 支出金额回拨
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public PartnerResultStateEnum allocateAmountReverse(AllocateAmountDto param) throws BizException {
        //1.校验参数
        Assert.notNull(param, "参数为空");
        // Same seven required fields as a recharge; a null one throws IllegalArgumentException
        // before anything is written.
        Assert.notNull(param.getAgentId(), "代理商账号ID为空");
        Assert.notNull(param.getAgentFinanceId(), "代理商账户ID为空");
        Assert.notNull(param.getMerchantId(), "商家账号ID为空");
        Assert.notNull(param.getMerchantFinanceId(), "商家账户ID为空");
        Assert.notNull(param.getAdvertId(), "广告主ID为空");
        Assert.notNull(param.getAmount(), "充值金额为空");
        Assert.notNull(param.getOperator(), "操作人为空");

        LOGGER.info("[金额回拨参数] {}", param);

        //2.按比例计算扣现金和返点数
        CashRebateAmountBean amountBean = financeService.calcCashAndRebateAmount(param.getMerchantFinanceId(), param.getAmount(), CashRebateAmountEnum.EXPENDITURE);
        // The split above is computed on the merchant's finance account, because the merchant is
        // the account debited at step 5. A null split returns FAILED with nothing written.
        if (null == amountBean) {
            LOGGER.error("计算代理商的现金和返点扣比为空");
            return PartnerResultStateEnum.FAILED;
        }

        LOGGER.info("[金额回拨分配比例] {}", amountBean);

        //生成百亿唯一交易号
        String tradeNo = UUIDUtils.createUUID();

        //3.新增操作为回拨的代理商流水
        BaiqiFinanceDetailEntity agentDetail = insertAgentDetailReverse(param.getAgentFinanceId(), param.getAgentId(), param.getOperator(), tradeNo, amountBean);
        // For a reverse, the agent row records income and the merchant row records expenditure;
        // both share tradeNo.
        LOGGER.info("[调用外部接口返回成功，添加代理商收入流水] agentId:{}, financeId:{}, {}", param.getAgentId(), param.getAgentFinanceId(), agentDetail);

        //4.新增操作为回拨的商家流水
        BaiqiFinanceDetailEntity merchantDetail = insertMerchantDetailReverse(param.getMerchantFinanceId(), param.getMerchantId(), param.getOperator(), tradeNo, amountBean);
        LOGGER.info("[回拨商家流水] {}", merchantDetail);

        //5.在商家账户中减去金额
        amountBean.setOpType(CashRebateAmountEnum.EXPENDITURE);
        // The merchant is debited only after both rows exist; a false result throws and rolls back
        // both rows and the debit.
        boolean isFinanceAmount = financeService.updateFinanceAmountById(merchantDetail.getFinanceId(), amountBean);
        LOGGER.info("[代理商账户总金额减少] {}", isFinanceAmount);
        if (!isFinanceAmount) {
            throw new BizException("[商家账户总金额减少]执行错误.");
        }

        //6.调用外部接口
        PartnerAllocateAmountBean partnerAllocateAmountBean = new PartnerAllocateAmountBean();
        // The remote trade key is taken from the merchant row here, but it is the same tradeNo
        // stored on the agent row that the retry path reads.
        partnerAllocateAmountBean.setBaiqiTradeNo(merchantDetail.getFinanceTradeNo());
        // The REVERSE trade type tells the remote service to move the amount back, using the same
        // account id and raw amount fields as a recharge.
        partnerAllocateAmountBean.setTradeType(TuiaTradeTypeEnum.REVERSE);
        partnerAllocateAmountBean.setAccountId(param.getAdvertId());
        partnerAllocateAmountBean.setAmount(param.getAmount());
        PartnerResultStateEnum resultStateEnum = callPartnerAllocateAmount(partnerAllocateAmountBean);
        LOGGER.info("[调用金额回拨] {}", resultStateEnum);

        if (PartnerResultStateEnum.SUCCEED == resultStateEnum) {

            LOGGER.info("[金额回拨]成功, baiqiTradeNo:{}, {}", merchantDetail.getFinanceTradeNo(), merchantDetail);

            // Confirmed remotely: credit the agent and mark both rows SUCCESS.
            callPartnerReverseAsSucceed(merchantDetail, agentDetail);
            return resultStateEnum;
        }

        if (PartnerResultStateEnum.FAILED == resultStateEnum) {
            LOGGER.warn("[金额回拨]失败 BaiqiTradeNo:{}, {}", merchantDetail.getFinanceTradeNo(), merchantDetail);

            // Rejected remotely: refund the merchant and mark both rows FAILED; the agent was
            // never credited.
            callPartnerReverseAsFailed(merchantDetail, agentDetail);
            return resultStateEnum;
        }

        LOGGER.error("[金额回拨]错误, baiqiTradeNo:{}, {}", merchantDetail.getFinanceTradeNo(), merchantDetail);
        // No definite answer: keep the merchant debit and leave both rows in ERROR for
        // doRetryCallPartnerReverse.
        callPartnerReverseAsException(merchantDetail, agentDetail);
        return resultStateEnum;
    }

    /**
     * Same precondition as checkCallPartnerRecharge: non-null entity, id and relation type.
     */
    private void checkCallPartnerReverse(BaiqiFinanceDetailEntity baiqiFinanceDetailEntity) {
        Assert.notNull(baiqiFinanceDetailEntity, "流水参数为空");
        Assert.notNull(baiqiFinanceDetailEntity.getId(), "流水ID为空");
        Assert.notNull(baiqiFinanceDetailEntity.getRelationType(), "流水关联类型为空");
    }

    private Boolean callPartnerReverseAsFailed(BaiqiFinanceDetailEntity merchantDetail, BaiqiFinanceDetailEntity baiqiFinanceDetailEntity) throws BizException {

        // Only the merchant row is validated, because its id and expenditure figures drive the
        // refund.
        checkCallPartnerReverse(merchantDetail);

        Assert.notNull(merchantDetail.getRelationId(), "流水关联ID为空");
        Assert.notNull(merchantDetail.getExpenditureTotal(), "流水支出总金额为空");
        Assert.notNull(merchantDetail.getExpenditureCash(), "流水支出现金为空");
        Assert.notNull(merchantDetail.getExpenditureRebate(), "流水支出返点为空");

        // With opType INCOME, a merchant row of total 100, cash 80 and rebate 20 returns 100, 80
        // and 20 to the merchant account.
        CashRebateAmountBean amountBean = new CashRebateAmountBean();
        amountBean.setOpType(CashRebateAmountEnum.INCOME);
        amountBean.setTotalAmount(merchantDetail.getExpenditureTotal());
        amountBean.setCashAmount(merchantDetail.getExpenditureCash());
        amountBean.setRebateAmount(merchantDetail.getExpenditureRebate());

        // The refund goes to the merchant row's own finance id, the account debited in
        // allocateAmountReverse.
        boolean isFinanceAmount = financeService.updateFinanceAmountById(merchantDetail.getFinanceId(), amountBean);
        LOGGER.info("[调用外部接口失败，金额反还给商家] id:{}, {}", merchantDetail.getId(), isFinanceAmount);

        // Merchant row first, then agent row; a 0-row update on either throws and undoes the
        // refund.
        merchantDetail.setRemark("调用外部接口失败");
        merchantDetail.setState(FinanceDetailStatusEnum.FAILED.getNum());
        if (0 == baiqiFinanceDetailMapper.updateStateById(merchantDetail)) {
            LOGGER.error("[调用外部接口失败，更新商家流水]执行错误. id:{}", merchantDetail.getId());
            throw new BizException("[调用外部接口失败]执行错误.");
        }

        // The agent row only changes state, because the agent was never credited.
        baiqiFinanceDetailEntity.setRemark("调用外部接口失败");
        baiqiFinanceDetailEntity.setState(FinanceDetailStatusEnum.FAILED.getNum());
        if (0 == baiqiFinanceDetailMapper.updateStateById(baiqiFinanceDetailEntity)) {
            LOGGER.info("[调用外部接口失败，更新代理商流水]执行错误。id:{}", merchantDetail.getId());
            throw new BizException("[调用外部接口失败]执行错误.");
        }

        return Boolean.TRUE;
    }

    /**
     * 调用接口发生异常或超时，更新 error 状态
     */
    private Boolean callPartnerReverseAsException(BaiqiFinanceDetailEntity merchantDetail, BaiqiFinanceDetailEntity baiqiFinanceDetailEntity) throws BizException {

        // Both rows are validated because both are written; no balance changes, so the merchant
        // debit stays until a retry settles it.
        checkCallPartnerReverse(merchantDetail);
        checkCallPartnerReverse(baiqiFinanceDetailEntity);

        // Writing ERROR to both rows queues the pair for retryCallPartner, which routes it through
        // the agent row's AGENT_CALLBACK type.
        merchantDetail.setRemark("调用外部接口异常或超时");
        merchantDetail.setState(FinanceDetailStatusEnum.ERROR.getNum());
        if (0 == baiqiFinanceDetailMapper.updateStateById(merchantDetail)) {
            LOGGER.error("[调用外部接口超时或异常，更新商家流水信息]执行成功. id:{}", merchantDetail.getId());
            throw new BizException("[调用外部接口异常或超时]执行错误.");
        }

        baiqiFinanceDetailEntity.setRemark("调用外部接口异常或超时");
        baiqiFinanceDetailEntity.setState(FinanceDetailStatusEnum.ERROR.getNum());
        if (0 == baiqiFinanceDetailMapper.updateStateById(baiqiFinanceDetailEntity)) {
            LOGGER.error("[调用外部接口超时或异常，更新代理商流水信息]执行成功. id:{}", baiqiFinanceDetailEntity.getId());
            throw new BizException("[调用外部接口异常或超时]执行错误.");
        }

        return Boolean.TRUE;
    }

    /**
     * Completes a reverse: credits the agent with what the merchant paid and marks both rows
     * SUCCESS.
     */
    private Boolean callPartnerReverseAsSucceed(BaiqiFinanceDetailEntity merchantDetail, BaiqiFinanceDetailEntity agentDetail) throws BizException {

        checkCallPartnerReverse(merchantDetail);

        Assert.notNull(merchantDetail.getFinanceId(), "账户ID为空");
        Assert.notNull(merchantDetail.getRelationId(), "流水关联ID为空");
        Assert.notNull(merchantDetail.getExpenditureTotal(), "流水支出总金额为空");
        Assert.notNull(merchantDetail.getExpenditureCash(), "流水支出现金为空");
        Assert.notNull(merchantDetail.getExpenditureRebate(), "流水支出返点为空");
        Assert.notNull(merchantDetail.getOperator(), "流水操作人为空");
        Assert.notNull(merchantDetail.getFinanceTradeNo(), "流水交易号为空");

        // The agent credit copies the merchant row's expenditure figures, so total 100, cash 80
        // and rebate 20 taken from the merchant become 100, 80 and 20 added to the agent.
        CashRebateAmountBean amountBean = new CashRebateAmountBean();
        amountBean.setTotalAmount(merchantDetail.getExpenditureTotal());
        amountBean.setCashAmount(merchantDetail.getExpenditureCash());
        amountBean.setRebateAmount(merchantDetail.getExpenditureRebate());

        amountBean.setOpType(CashRebateAmountEnum.INCOME);
        // The credit goes to the agent row's finance id, which is not asserted here.
        boolean isFinanceAmount = financeService.updateFinanceAmountById(agentDetail.getFinanceId(), amountBean);
        LOGGER.info("[调用外部接口返回成功，代理商金额增加] agentId:{}, financeId:{}, {}", agentDetail.getRelationId(), agentDetail.getFinanceId(), isFinanceAmount);

        // Clearing the remark removes any timeout text written earlier by
        // callPartnerReverseAsException.
        agentDetail.setRemark("");
        agentDetail.setState(FinanceDetailStatusEnum.SUCCESS.getNum());
        if (0 == baiqiFinanceDetailMapper.updateStateById(agentDetail)) {
            LOGGER.error("[调用外部接口返回成功，修改代理商流水状态为完成]执行成功. agentId:{}, financeId:{}", agentDetail.getRelationId(), agentDetail.getFinanceId());
            throw new BizException("[调用外部接口返回成功]执行错误.");
        }

        // A 0-row update here throws and also rolls back the agent credit and the agent row's
        // SUCCESS state.
        merchantDetail.setRemark("");
        merchantDetail.setState(FinanceDetailStatusEnum.SUCCESS.getNum());
        if (0 == baiqiFinanceDetailMapper.updateStateById(merchantDetail)) {
            LOGGER.error("[调用外部接口返回成功，修改商家流水状态为完成]执行成功. merchantId:{}, financeId:{}", merchantDetail.getRelationId(), merchantDetail.getFinanceId());
            throw new BizException("[调用外部接口返回成功]执行错误.");
        }

        return Boolean.TRUE;

    }

    /**
     * 商家新增一条支出的流水
     */
    private BaiqiFinanceDetailEntity insertMerchantDetailReverse(Long merchantFinanceId, Long merchantId, Long operator, String financeTradeNo, CashRebateAmountBean cashRebateAmountBo) throws BizException {
        // The merchant row for a reverse records an expenditure with MAIN_ACCOUNT and
        // AGENT_CALLBACK; like the recharge merchant row, retryCallPartner never routes it
        // directly.
        BaiqiFinanceDetailEntity merchantDetail = new BaiqiFinanceDetailEntity();
        merchantDetail.setFinanceId(merchantFinanceId);
        merchantDetail.setRelationType(FinanceTypeEnum.MAIN_ACCOUNT.getCode());
        merchantDetail.setRelationId(merchantId);

        // The serial number uses AGENT_CALLBACK, so reverse rows get serials built from a
        // different operation type than recharge rows.
        merchantDetail.setSerialNo(BaiqiSerialUtil.getSerialNo(FinanceOptTypeEnum.AGENT_CALLBACK, FinanceTypeEnum.MAIN_ACCOUNT, merchantId));//流水流水号，按约束生成

        merchantDetail.setExpenditureTotal(cashRebateAmountBo.getTotalAmount());
        merchantDetail.setExpenditureCash(cashRebateAmountBo.getCashAmount());
        merchantDetail.setExpenditureRebate(cashRebateAmountBo.getRebateAmount());

        merchantDetail.setOperator(operator);
        merchantDetail.setOperatorType(FinanceOptTypeEnum.AGENT_CALLBACK.getNum());
        // PROCESSING until a settle helper changes it.
        merchantDetail.setState(FinanceDetailStatusEnum.PROCESSING.getNum());

        merchantDetail.setPartnerType(ParterTypeEnum.TUIA.getCode());
        merchantDetail.setFinanceTradeNo(financeTradeNo);

        // The generated id must be set on this object by the insert, because the reverse settle
        // helpers assert it.
        if (0 < baiqiFinanceDetailMapper.insert(merchantDetail)) {
            LOGGER.info("[保存商家流水错误]执行成功. financeId:{}", merchantDetail.getFinanceId());
            return merchantDetail;
        }
        LOGGER.error("[保存商家流水错误]执行错误. financeId:{}, {}", merchantDetail.getFinanceId(), merchantDetail);
        throw new BizException("[保存商家流水错误]执行错误.");
    }

    /**
     * 代理商新增一条收益的流水
     */
    private BaiqiFinanceDetailEntity insertAgentDetailReverse(Long agentFinanceId, Long agentId, Long operator, String financeTradeNo, CashRebateAmountBean cashRebateAmountBo) throws BizException {
        // The agent row for a reverse records income with AGENT_ACCOUNT and AGENT_CALLBACK, the
        // pair retryCallPartner routes to doRetryCallPartnerReverse.
        BaiqiFinanceDetailEntity agentDetail = new BaiqiFinanceDetailEntity();
        agentDetail.setFinanceId(agentFinanceId);
        agentDetail.setRelationType(FinanceTypeEnum.AGENT_ACCOUNT.getCode());
        agentDetail.setRelationId(agentId);

        agentDetail.setSerialNo(BaiqiSerialUtil.getSerialNo(FinanceOptTypeEnum.AGENT_CALLBACK, FinanceTypeEnum.AGENT_ACCOUNT, agentId));//流水流水号，按约束生成

        // The income fields hold the split computed on the merchant account, the same figures the
        // merchant row records as expenditure.
        agentDetail.setIncomeTotal(cashRebateAmountBo.getTotalAmount());
        agentDetail.setIncomeCash(cashRebateAmountBo.getCashAmount());
        agentDetail.setIncomeRebate(cashRebateAmountBo.getRebateAmount());

        agentDetail.setOperator(operator);
        agentDetail.setOperatorType(FinanceOptTypeEnum.AGENT_CALLBACK.getNum());
        agentDetail.setState(FinanceDetailStatusEnum.PROCESSING.getNum());

        agentDetail.setPartnerType(ParterTypeEnum.TUIA.getCode());
        agentDetail.setFinanceTradeNo(financeTradeNo);

        // A 0 insert count throws before the merchant row is inserted or any balance changes.
        if (0 < baiqiFinanceDetailMapper.insert(agentDetail)) {
            LOGGER.info("[保存代理商流水]执行成功. financeId:{}", agentDetail.getFinanceId());
            return agentDetail;
        }
        LOGGER.error("[保存代理商流水]执行错误. financeId:{}, {}", agentDetail.getFinanceId(), agentDetail);
        throw new BizException("[保存代理商流水]执行错误");
    }
}
