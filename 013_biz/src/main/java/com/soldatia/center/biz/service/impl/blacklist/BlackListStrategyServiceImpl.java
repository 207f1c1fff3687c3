/*
 * Creates, updates, deletes and lists blacklist strategies, copying DTOs into entities. Both
 * create and update go through check, which trims the fields in place and returns a message or
 * null. check scans all of the merchant's strategies for the same pair and skips the strategy's
 * own id, so an unchanged update still passes. Failures come back as ResultDto messages rather
 * than exceptions.
 */
package com.soldatia.center.biz.service.impl.blacklist;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.bklist.BlackListStrategyDto;
import com.soldatia.center.biz.service.blacklist.BlackListStrategyService;
import com.soldatia.center.common.dao.blacklist.BlackListStrategyDAO;
import com.soldatia.center.common.entity.blacklist.BlackListStrategyEntity;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * A strategy needs a merchant and an address keyword or a mobile; a merchant holds each pair once.
 * Blank parts are kept as empty strings.
 */
@Service
public class BlackListStrategyServiceImpl implements BlackListStrategyService {

    @Autowired
    private BlackListStrategyDAO blackListStrategyDAO;

    @Override
    public List<BlackListStrategyDto> listByMerchantId(Long merchantId) {
        return BeanUtils.copyList(blackListStrategyDAO.listByMerchantId(merchantId), BlackListStrategyDto.class);
    }

    @Override
    public ResultDto<Boolean> createBlackStrategy(BlackListStrategyDto strategyDto) {
        // check changes this entity in place, so the trimmed values are the ones insert stores.
        BlackListStrategyEntity entity = BeanUtils.copy(strategyDto, BlackListStrategyEntity.class);
        String error = check(entity);
        if (error != null) {
            return ResultDto.failResult(error);
        }
        blackListStrategyDAO.insert(entity);
        return ResultDto.successResult(Boolean.TRUE);
    }

    @Override
    public ResultDto<Boolean> deleteBlackListStrategy(Long id, String operator) {
        // A null id and a delete that removes no row both answer that the strategy does not exist.
        if (id == null || blackListStrategyDAO.delete(id) == 0) {
            return ResultDto.failResult("策略不存在");
        }
        return ResultDto.successResult(Boolean.TRUE);
    }

    /**
     * Changes the keyword and the mobile; the strategy keeps its merchant.
     */
    @Override
    public ResultDto<Boolean> updateBlackListStrategy(BlackListStrategyDto strategyDto) {
        // A null id answers "not found" without a lookup.
        BlackListStrategyEntity old = strategyDto.getId() == null ? null : blackListStrategyDAO.findById(strategyDto.getId());
        if (old == null) {
            return ResultDto.failResult("策略不存在");
        }
        BlackListStrategyEntity entity = BeanUtils.copy(strategyDto, BlackListStrategyEntity.class);
        // The stored merchant replaces the DTO's merchant. For example, a DTO with merchant 9 for
        // a strategy stored under merchant 3 is saved under 3 and checked against merchant 3's
        // strategies.
        entity.setMerchantId(old.getMerchantId());
        String error = check(entity);
        if (error != null) {
            return ResultDto.failResult(error);
        }
        blackListStrategyDAO.update(entity);
        return ResultDto.successResult(Boolean.TRUE);
    }

    @Override
    public BlackListStrategyDto findById(Long id) {
        return BeanUtils.copy(blackListStrategyDAO.findById(id), BlackListStrategyDto.class);
    }

    /** Trims the parts; returns why the strategy can't be saved, or null. */
    private String check(BlackListStrategyEntity entity) {
        // Trimming comes first, so " " counts as empty, and " key" and "key" count as the same
        // keyword.
        entity.setAddressKeyword(StringUtils.trimToEmpty(entity.getAddressKeyword()));
        entity.setMobile(StringUtils.trimToEmpty(entity.getMobile()));
        if (entity.getMerchantId() == null) {
            return "商户id不能为空";
        }
        if (entity.getAddressKeyword().isEmpty() && entity.getMobile().isEmpty()) {
            return "收货地址关键字和手机号不能都为空";
        }
        // For a new strategy the id is null, so other.getId().equals(null) is false and every
        // stored strategy is compared. On update, only the strategy's own row is skipped.
        for (BlackListStrategyEntity other : blackListStrategyDAO.listByMerchantId(entity.getMerchantId())) {
            if (!other.getId().equals(entity.getId()) && other.getAddressKeyword().equals(entity.getAddressKeyword())
                    && other.getMobile().equals(entity.getMobile())) {
                return "策略已存在";
            }
        }
        return null;
    }
}
