package com.soldatia.center.biz.service.impl.merchant;

import java.util.List;

import cn.com.duiba.wolf.utils.BeanUtils;
import com.soldatia.center.api.dto.merchant.MerchantUndeliveryDto;
import com.soldatia.center.api.params.merchant.MerchantUndeliveryQueryParams;
import com.soldatia.center.biz.service.merchant.MerchantUndeliveryService;
import com.soldatia.center.common.daoh.qiho.merchant.BaiqiMerchantUndeliveryMapper;
import com.soldatia.center.common.entityd.qiho.merchant.BaiqiMerchantUndeliveryEntity;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The areas (by area code) that merchants do not deliver to.
 */
@Service
public class MerchantUndeliveryServiceImpl implements MerchantUndeliveryService {

    @Autowired
    private BaiqiMerchantUndeliveryMapper baiqiMerchantUndeliveryMapper;

    @Override
    public List<MerchantUndeliveryDto> findByParams(MerchantUndeliveryQueryParams params) {
        return BeanUtils.copyList(baiqiMerchantUndeliveryMapper.findByParams(params), MerchantUndeliveryDto.class);
    }

    @Override
    public int countByParams(MerchantUndeliveryQueryParams params) {
        return baiqiMerchantUndeliveryMapper.countByParams(params);
    }

    /** True when at least one of the areas was removed. */
    @Override
    public Boolean deleteByIds(List<Long> ids) {
        return ids != null && !ids.isEmpty() && baiqiMerchantUndeliveryMapper.deleteByIds(ids) > 0;
    }

    /** Each area needs its merchant and code; nothing is written when one lacks them. */
    @Override
    public Boolean batchInsert(List<BaiqiMerchantUndeliveryEntity> entities) {
        if (entities == null || entities.isEmpty()
                || entities.stream().anyMatch(e -> e.getMerchantId() == null || e.getAreaNum() == null)) {
            return false;
        }
        return baiqiMerchantUndeliveryMapper.batchInsert(entities) == entities.size();
    }

    /** The area codes the merchant does not deliver to (the argument is the merchant id). */
    @Override
    public List<String> findUndelivery(Long merchantId) {
        return baiqiMerchantUndeliveryMapper.findAreaNums(merchantId);
    }
}
