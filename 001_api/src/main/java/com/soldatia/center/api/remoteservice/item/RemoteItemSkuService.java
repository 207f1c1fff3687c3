/*
 * Declares remote SKU lookups: one by SKU id, wrapped in a DubboResult, and one listing SKUs for
 * an item.
 */
package com.soldatia.center.api.remoteservice.item;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.ItemSkuDto;

import java.util.List;

@AdvancedFeignClient
public interface RemoteItemSkuService {

    DubboResult<ItemSkuDto> querySku(Long skuId);

    /**
     * Returns a plain list, not wrapped in a DubboResult.
     */
    List<ItemSkuDto> getSkuByItemId(Long itemId);

}
