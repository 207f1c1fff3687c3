/*
 * Declares remote operations on the merchant-item link: deleting one link by item id and merchant
 * id, inserting one link from an ItemMerchantDto, and deleting many links at once from a List or a
 * Set of ids. Each of these returns an Integer.
 */
package com.soldatia.center.api.remoteservice.merchant;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.merchant.ItemMerchantDto;

import java.util.List;
import java.util.Set;

/**
 * 商家-商品关系表
 */
@AdvancedFeignClient
public interface RemoteItemMerchantService {

    /**
     * 删除商家-商品关系
     *
     * @param itemId
     * @param merchantId
     * @return
     */
    Integer deleteByItemId(Long itemId,
                           Long merchantId);

    /**
     * 新增商家-商品关系
     *
     * @param itemMerchantDto
     * @return
     */
    Integer insert(ItemMerchantDto itemMerchantDto) throws BizException;

    /**
     * 全部删除
     *
     * @param ids
     * @param mid
     * @return
     */
    Integer deleteBatchByItemId(List<Long> ids,
                                Long mid);

    /**
     * This method takes a Set, so the same id cannot be passed twice, unlike the List in
     * deleteBatchByItemId; it can throw BizException.
     */
    Integer deleteBatch(Set<Long> ids,
                        Long merchantId) throws BizException;

}
