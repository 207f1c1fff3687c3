/*
 * Links merchants to a strategy through the mapper's strategy–merchant rows. Single rows are
 * looked up or removed by the merchant and strategy pair. saveMerchants replaces a strategy's
 * whole merchant list, and findMerchants reads that list back as id and name pairs.
 */
package com.soldatia.center.biz.service.impl.order;

import com.soldatia.center.api.dto.SimpleIdAndNameDto;
import com.soldatia.center.biz.service.order.StrategyMerchantService;
import com.soldatia.center.common.daoh.qiho.order.StrategyMerchantMapper;
import com.soldatia.center.common.entityd.qiho.order.StrategyMerchantEntity;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class StrategyMerchantServiceImpl implements StrategyMerchantService {

    @Resource
    private StrategyMerchantMapper strategyMerchantMapper;

    @Override
    public StrategyMerchantEntity find(Long merchantId, Long strategyId) {
        return strategyMerchantMapper.find(merchantId, strategyId);
    }

    @Override
    public List<SimpleIdAndNameDto> findMerchants(Long strategyId) {
        return strategyMerchantMapper.findByStrategyId(strategyId).stream()
                .map(e -> new SimpleIdAndNameDto(e.getMerchantId(), e.getMerchantName()))
                .collect(Collectors.toList());
    }

    @Override
    @Transactional
    public void saveMerchants(Long strategyId, List<SimpleIdAndNameDto> merchants) {
        // The strategy's rows are dropped before the given list is inserted, so an empty list
        // leaves it with no merchant. Because this is one transaction, a failing insert undoes the
        // delete as well.
        strategyMerchantMapper.deleteByStrategyId(strategyId);
        for (SimpleIdAndNameDto merchant : merchants) {
            StrategyMerchantEntity entity = new StrategyMerchantEntity();
            entity.setStrategyId(strategyId);
            entity.setMerchantId(merchant.getId());
            entity.setMerchantName(merchant.getName());
            strategyMerchantMapper.insert(entity);
        }
    }

    @Override
    public Boolean delMerchantStrategy(Long merchantId, Long strategyId) {
        // True when at least one row for the pair was removed.
        return strategyMerchantMapper.delete(merchantId, strategyId) > 0;
    }
}
