/*
 * Declares how merchant-item associations are added and removed, with deletions scoped by an
 * account id.
 */
package com.soldatia.center.biz.service.merchant;

import cn.com.duiba.boot.exception.BizException;

import com.soldatia.center.api.dto.merchant.ItemMerchantDto;

import java.util.List;
import java.util.Set;

public interface ItemMerchantService{

    Integer deleteByItemId(Long itemId, Long accountId);

    Integer insert(ItemMerchantDto itemMerchantDto) throws BizException;

    /**
     * Batch deletion comes in two forms, one taking an ordered List and one taking a Set of item
     * ids.
     */
    Integer deleteBatchByItemId(List<Long> itemIds, Long accountId) throws BizException;

    Integer deleteBatch(Set<Long> itemIds, Long accountId) throws BizException;
}
