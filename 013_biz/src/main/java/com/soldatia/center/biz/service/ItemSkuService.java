package com.soldatia.center.biz.service;

import com.soldatia.center.api.dto.ItemSkuDto;

import java.util.List;

public interface ItemSkuService {

    /**
     * 查询商品的销售规格
     * @param itemId
     * @return
     */
    List<ItemSkuDto> getSkuByItemId(Long itemId);

    /**
     * 更新销售规格
     * @param items
     * @param itemId
     */
    void updateItemSku(List<ItemSkuDto> items,Long itemId);

    /**
     * Looks up one SKU by its ID, while getSkuByItemId returns all SKUs of an item.
     */
    ItemSkuDto querySku(Long skuId);
}
