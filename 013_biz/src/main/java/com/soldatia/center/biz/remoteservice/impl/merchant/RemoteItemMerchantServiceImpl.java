/*
 * Exposes item–merchant link operations as a REST controller, forwarding each call to
 * ItemMerchantService. Most methods let BizException reach the caller, but the list-based batch
 * delete swallows it and returns null instead.
 */
package com.soldatia.center.biz.remoteservice.impl.merchant;

import cn.com.duiba.boot.exception.BizException;

import com.soldatia.center.api.dto.merchant.ItemMerchantDto;
import com.soldatia.center.api.remoteservice.merchant.RemoteItemMerchantService;
import com.soldatia.center.biz.service.merchant.ItemMerchantService;

import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteItemMerchantServiceImpl implements RemoteItemMerchantService {
    @Autowired
    private ItemMerchantService itemMerchantService;

    @Override
    public Integer deleteByItemId(Long itemId, Long gmtModifier) {
        return itemMerchantService.deleteByItemId(itemId,gmtModifier);
    }

    @Override
    public Integer insert(ItemMerchantDto dto) throws BizException {
        return itemMerchantService.insert(dto);
    }

    /**
     * Unlike deleteBatch, which takes a Set and propagates BizException, this variant turns a
     * BizException into a null result, so null here means the service threw rather than that
     * nothing was deleted.
     */
    @Override
    public Integer deleteBatchByItemId(List<Long> itemIdList, Long gmtModifier) {
        try {
            return itemMerchantService.deleteBatchByItemId(itemIdList,gmtModifier);
        }  catch (BizException e) {
            // Only BizException is caught; any other exception still propagates.
            return null;
        }
    }

    @Override
    public Integer deleteBatch(Set<Long> itemIds, Long gmtModifier) throws BizException {
        return itemMerchantService.deleteBatch(itemIds,gmtModifier);
    }
}
