/*
 * Serves merchants' pending-delivery records over REST, backed by MerchantUndeliveryService.
 * find4Page builds a page from two service calls with the same params, a list query and then a
 * count. The other methods forward directly, and batchInsert first copies the DTOs into
 * BaiqiMerchantUndeliveryEntity objects because the service takes entities.
 */
package com.soldatia.center.biz.remoteservice.impl.merchant;

import cn.com.duiba.wolf.utils.BeanUtils;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.merchant.MerchantUndeliveryDto;
import com.soldatia.center.api.params.merchant.MerchantUndeliveryQueryParams;
import com.soldatia.center.api.remoteservice.merchant.RemoteMerchantUndeliveryBackendService;
import com.soldatia.center.biz.service.merchant.MerchantUndeliveryService;
import com.soldatia.center.common.entityd.qiho.merchant.BaiqiMerchantUndeliveryEntity;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * 描述：奇货送的待发货接口
 */
@RestController
public class RemoteMerchantUndeliveryBackendServiceImpl implements RemoteMerchantUndeliveryBackendService {
    @Resource
    private MerchantUndeliveryService merchantUndeliveryService;

    @Override
    public PagenationDto<MerchantUndeliveryDto> find4Page(MerchantUndeliveryQueryParams queryParams) {
        // The list is fetched before the count, so an empty result skips the count query entirely.
        List<MerchantUndeliveryDto> undeliveryDtoList = merchantUndeliveryService.findByParams(queryParams);
        if (CollectionUtils.isEmpty(undeliveryDtoList)) {
            // For an empty result no list or total is set here, so both fields keep whatever
            // defaults PagenationDto gives them.
            return new PagenationDto<>();
        }
        PagenationDto<MerchantUndeliveryDto> result = new PagenationDto<MerchantUndeliveryDto>();

        // The count is a separate query, so rows changing between the two calls can make total
        // disagree with the list size.
        int count = merchantUndeliveryService.countByParams(queryParams);
        result.setList(undeliveryDtoList);
        result.setTotal(count);

        return result;
    }

    @Override
    public List<MerchantUndeliveryDto> findByParams(MerchantUndeliveryQueryParams queryParams) {
        return merchantUndeliveryService.findByParams(queryParams);
    }

    @Override
    public Boolean deleteByIds(List<Long> idList) {
        return merchantUndeliveryService.deleteByIds(idList);
    }

    @Override
    public Boolean batchInsert(List<MerchantUndeliveryDto> undeliveryDtoList) {
        // BeanUtils.copyList converts the DTO list into BaiqiMerchantUndeliveryEntity instances,
        // the type the service's batchInsert takes.
        return merchantUndeliveryService.batchInsert(BeanUtils.copyList(undeliveryDtoList,BaiqiMerchantUndeliveryEntity.class));
    }
}
