/*
 * Keeps the recharge records and ties their audit to the finance account. Listing counts rows
 * first and then fills in merchant names with one batch lookup. Insert validates the amounts and
 * numbers the record. updateState runs in one transaction that locks the recharge row, credits the
 * account through FinanceService and writes a finance detail row, and only then marks the recharge
 * audited. A failure at any of these steps rolls back all of them.
 */
package com.soldatia.center.biz.service.impl.finance;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.BaseResultDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.account.BaiqiFinanceRechargeDetailDto;
import com.soldatia.center.api.dto.account.BaiqiFinanceRechargeDto;
import com.soldatia.center.api.dto.merchant.MerchantDto;
import com.soldatia.center.api.enums.finance.BaiqiFinanceRechargeStateEnum;
import com.soldatia.center.api.enums.finance.CashRebateAmountEnum;
import com.soldatia.center.api.enums.finance.FinanceDetailStatusEnum;
import com.soldatia.center.api.enums.finance.FinanceOptTypeEnum;
import com.soldatia.center.api.enums.finance.FinanceTypeEnum;
import com.soldatia.center.api.params.finance.BaiqiFinanceRechargeQryParam;
import com.soldatia.center.biz.service.finance.BaiqiFinanceRechargeService;
import com.soldatia.center.biz.service.finance.FinanceService;
import com.soldatia.center.biz.service.impl.finance.bean.CashRebateAmountBean;
import com.soldatia.center.biz.service.merchant.MerchantService;
import com.soldatia.center.common.daoh.qiho.finance.BaiqiFinanceDetailMapper;
import com.soldatia.center.common.daoh.qiho.finance.BaiqiFinanceRechargeMapper;
import com.soldatia.center.common.entityd.qiho.finance.BaiqiFinanceDetailEntity;
import com.soldatia.center.common.entityd.qiho.finance.BaiqiFinanceEntity;
import com.soldatia.center.common.entityd.qiho.finance.BaiqiFinanceRechargeEntity;
import com.soldatia.center.common.util.BaiqiSerialUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Merchants' recharges: a submitted recharge waits for audit; approving it (SUCCEED) credits the
 * merchant's finance account with its cash and rebate and records an OFFLINE_RECHARGE income whose
 * trade number is the recharge number; rejecting it only changes its state.
 */
@Service
public class BaiqiFinanceRechargeServiceImpl implements BaiqiFinanceRechargeService {

    @Resource
    private BaiqiFinanceRechargeMapper baiqiFinanceRechargeMapper;
    @Resource
    private BaiqiFinanceDetailMapper baiqiFinanceDetailMapper;
    @Resource
    private FinanceService financeService;
    @Resource
    private MerchantService merchantService;

    @Override
    public PagenationDto<BaiqiFinanceRechargeDetailDto> find4Page(BaiqiFinanceRechargeQryParam param) {
        PagenationDto<BaiqiFinanceRechargeDetailDto> page = new PagenationDto<>();
        // A zero count returns the empty page before the list query runs.
        int total = baiqiFinanceRechargeMapper.countPage(param);
        if (total == 0) {
            return page.emptyPage();
        }
        List<BaiqiFinanceRechargeDetailDto> list = BeanUtils.copyList(baiqiFinanceRechargeMapper.findPage(param),
                BaiqiFinanceRechargeDetailDto.class);
        // The distinct merchant ids go to a single batch lookup instead of one call per row. A
        // recharge whose merchant is not found gets a null name.
        Map<Long, MerchantDto> merchants = merchantService.findByIdList(
                list.stream().map(BaiqiFinanceRechargeDetailDto::getMerchantId).distinct().collect(Collectors.toList()));
        for (BaiqiFinanceRechargeDetailDto dto : list) {
            MerchantDto merchant = merchants.get(dto.getMerchantId());
            dto.setMerchantName(merchant == null ? null : merchant.getMerchantName());
        }
        page.setList(list);
        page.setTotal(total);
        return page;
    }

    /**
     * Stores the recharge as waiting for audit under a new number (time to the second and four
     * random digits). False when it names no merchant or no positive amount.
     */
    @Override
    public Boolean insert(BaiqiFinanceRechargeDto dto) {
        // Missing amounts count as zero, so a recharge may carry cash only or rebate only. Each
        // part must be non-negative and their sum positive. For example, cash 500 with no rebate
        // passes, while cash -100 with rebate 200 is refused even though the sum is 100.
        long cash = dto.getCashAmount() == null ? 0L : dto.getCashAmount();
        long rebate = dto.getRebateAmount() == null ? 0L : dto.getRebateAmount();
        if (dto.getMerchantId() == null || cash < 0 || rebate < 0 || cash + rebate <= 0) {
            return Boolean.FALSE;
        }
        BaiqiFinanceRechargeEntity entity = BeanUtils.copy(dto, BaiqiFinanceRechargeEntity.class);
        entity.setCashAmount(cash);
        entity.setRebateAmount(rebate);
        entity.setTotalAmount(cash + rebate);
        // The number is a 14-digit timestamp followed by a random value from 0 to 9999 padded to
        // four digits, so 7 becomes 0007. That gives 18 digits, which fits in a long, whose
        // maximum has 19.
        entity.setRechargeNo(Long.valueOf(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + String.format("%04d", ThreadLocalRandom.current().nextInt(10000))));
        entity.setState(BaiqiFinanceRechargeStateEnum.WAIT_AUDIT.getState());
        return baiqiFinanceRechargeMapper.insert(entity) > 0;
    }

    @Override
    public BaiqiFinanceRechargeDetailDto findByNo(Long rechargeNo) {
        return BeanUtils.copy(baiqiFinanceRechargeMapper.findByNo(rechargeNo), BaiqiFinanceRechargeDetailDto.class);
    }

    /**
     * Audits a recharge that waits for audit or charge: state SUCCEED approves and charges it,
     * REJECTED rejects it; the operator is kept as its auditor. The recharge stays locked until the
     * audit ends, so a second audit of it waits and then finds it audited.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResultDto updateState(Integer state, Long rechargeNo, String operator) {
        BaiqiFinanceRechargeStateEnum target = BaiqiFinanceRechargeStateEnum.getByState(state);
        // Any target other than SUCCEED or REJECTED is refused before the recharge row is read or
        // locked.
        if (target != BaiqiFinanceRechargeStateEnum.SUCCEED && target != BaiqiFinanceRechargeStateEnum.REJECTED) {
            return BaseResultDto.failResult("审核状态错误");
        }
        BaiqiFinanceRechargeEntity recharge = baiqiFinanceRechargeMapper.findByNoForUpdate(rechargeNo);
        if (recharge == null) {
            return BaseResultDto.failResult("充值记录不存在");
        }
        // WAIT_AUDIT and WAIT_CHARGE both count as open, and every other state is treated as
        // already audited.
        if (!BaiqiFinanceRechargeStateEnum.WAIT_AUDIT.getState().equals(recharge.getState())
                && !BaiqiFinanceRechargeStateEnum.WAIT_CHARGE.getState().equals(recharge.getState())) {
            return BaseResultDto.failResult("充值记录已审核");
        }
        if (target == BaiqiFinanceRechargeStateEnum.SUCCEED) {
            BaiqiFinanceEntity finance = financeService.findByRelation(FinanceTypeEnum.MAIN_ACCOUNT, recharge.getMerchantId());
            // A missing main account returns a failure before anything is written. The recharge
            // therefore stays open and can be audited again once the account exists.
            if (finance == null) {
                return BaseResultDto.failResult("商家资金账户不存在");
            }
            // The amounts come from the locked recharge, not from the caller, and are applied to
            // the account as INCOME.
            CashRebateAmountBean amount = new CashRebateAmountBean();
            amount.setOpType(CashRebateAmountEnum.INCOME);
            amount.setTotalAmount(recharge.getTotalAmount());
            amount.setCashAmount(recharge.getCashAmount());
            amount.setRebateAmount(recharge.getRebateAmount());
            financeService.updateFinanceAmountById(finance.getId(), amount);

            // The detail row records the same three amounts as income, with state SUCCESS. It gets
            // its own serial number, built from the operation, the account type and the merchant.
            BaiqiFinanceDetailEntity detail = new BaiqiFinanceDetailEntity();
            detail.setFinanceId(finance.getId());
            detail.setRelationType(FinanceTypeEnum.MAIN_ACCOUNT.getCode());
            detail.setRelationId(recharge.getMerchantId());
            detail.setSerialNo(BaiqiSerialUtil.getSerialNo(FinanceOptTypeEnum.OFFLINE_RECHARGE, FinanceTypeEnum.MAIN_ACCOUNT,
                    recharge.getMerchantId()));
            detail.setIncomeTotal(recharge.getTotalAmount());
            detail.setIncomeCash(recharge.getCashAmount());
            detail.setIncomeRebate(recharge.getRebateAmount());
            detail.setOperatorType(FinanceOptTypeEnum.OFFLINE_RECHARGE.getNum());
            detail.setState(FinanceDetailStatusEnum.SUCCESS.getNum());
            detail.setFinanceTradeNo(String.valueOf(rechargeNo));
            detail.setRemark(recharge.getRemark());
            baiqiFinanceDetailMapper.insert(detail);
        }
        // The state written is the caller's value, which at this point equals SUCCEED or REJECTED.
        // On approval it is written only after the credit and the detail row have succeeded.
        baiqiFinanceRechargeMapper.updateState(state, rechargeNo, operator);
        return BaseResultDto.successResult();
    }
}
