/*
 * Test builders for the item service. item assembles an on-sale ItemDetailDto for a merchant, with
 * one SKU per triple of longs. stock puts stock for a stock id into the stock service, so created
 * SKUs can show it.
 */
package com.soldatia.center.biz.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.com.duiba.stock.service.api.dto.UpdateStockReqDto;
import cn.com.duiba.stock.service.api.remoteservice.RemoteStockBackendService;
import com.soldatia.center.api.dto.ItemDetailDto;
import com.soldatia.center.api.dto.ItemSkuDto;
import com.soldatia.center.api.dto.merchant.MerchantDto;

/** Builds items for ItemService.createItem and puts their SKUs' stock in the stock service. */
public final class ItemFixtures {

    private ItemFixtures() {
    }

    /** An item on sale of the merchant; each sku is {stockId, stock, sellingPrice}. */
    public static ItemDetailDto item(String name, long merchantId, Map<String, String> extParam, long[]... skus) {
        ItemDetailDto item = new ItemDetailDto();
        item.setItemName(name);
        item.setItemStatus("ON");
        item.setTopCategoryId(1L);
        item.setGmtCreator(7L);
        item.setGmtModifier(7L);
        MerchantDto merchant = new MerchantDto();
        merchant.setId(merchantId);
        item.setMerchantDto(merchant);
        // Copied into a mutable HashMap, because callers pass Map.of and the stored item later
        // carries added values such as virtualStock.
        item.setExtParam(new HashMap<>(extParam));
        List<ItemSkuDto> skuList = new ArrayList<>();
        for (long[] s : skus) {
            ItemSkuDto sku = new ItemSkuDto();
            // Each SKU is named from the item name and its stock id. For example, item i with
            // stock id 6511 gives i-6511.
            sku.setSkuName(name + "-" + s[0]);
            sku.setStockId(s[0]);
            sku.setStock(s[1]);
            // The price is cast from long to int. The original price is always the selling price
            // plus 100, so 1900 gives 2000.
            sku.setSellingPrice((int) s[2]);
            sku.setOriginalPrice((int) s[2] + 100);
            skuList.add(sku);
        }
        item.setSkuList(skuList);
        return item;
    }

    public static void stock(RemoteStockBackendService stocks, long stockId, int stock) {
        UpdateStockReqDto req = new UpdateStockReqDto();
        req.setStockId(stockId);
        req.setStock(stock);
        stocks.increaseItemStockBatch(List.of(req));
    }
}
