package com.soldatia.center.biz.service.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import cn.com.duiba.stock.service.api.remoteservice.RemoteStockService;
import cn.com.duiba.wolf.utils.BeanUtils;
import com.soldatia.center.api.dto.ItemSkuDto;
import com.soldatia.center.biz.service.ItemSkuService;
import com.soldatia.center.common.dao.QihoItemSkuDAO;
import com.soldatia.center.common.entity.item.QihoItemSkuEntity;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The SKUs of items. Their stock is kept by the stock service under each SKU's stockId and read
 * from it; a stock id the service does not know reads as no stock (null).
 */
@Service
public class ItemSkuServiceImpl implements ItemSkuService {

    @Autowired
    private QihoItemSkuDAO qihoItemSkuDAO;
    @Autowired
    private RemoteStockService remoteStockService;

    @Override
    public List<ItemSkuDto> getSkuByItemId(Long itemId) {
        List<ItemSkuDto> skus = BeanUtils.copyList(qihoItemSkuDAO.getSkuByItemIds(List.of(itemId)), ItemSkuDto.class);
        List<Long> stockIds = skus.stream().map(ItemSkuDto::getStockId).collect(Collectors.toList());
        Map<Long, Long> stockMap = remoteStockService.findBatch(stockIds).getResult();
        skus.forEach(sku -> sku.setStock(stockMap.get(sku.getStockId())));
        return skus;
    }

    /**
     * Saves the item's SKUs as given: a SKU without id is added (enabled unless said otherwise),
     * one with id is updated, and the item's SKUs left out of the list are marked deleted.
     */
    @Override
    public void updateItemSku(List<ItemSkuDto> items, Long itemId) {
        List<Long> kept = new ArrayList<>();
        for (ItemSkuDto dto : items) {
            QihoItemSkuEntity sku = BeanUtils.copy(dto, QihoItemSkuEntity.class);
            sku.setItemId(itemId);
            if (sku.getId() == null) {
                sku.setSkuEnable(sku.getSkuEnable() == null || sku.getSkuEnable());
                qihoItemSkuDAO.insert(sku);
            } else {
                qihoItemSkuDAO.update(sku);
            }
            kept.add(sku.getId());
        }
        qihoItemSkuDAO.deleteOthers(itemId, kept);
    }

    @Override
    public ItemSkuDto querySku(Long skuId) {
        ItemSkuDto sku = BeanUtils.copy(qihoItemSkuDAO.findById(skuId), ItemSkuDto.class);
        if (sku != null && sku.getStockId() != null) {
            sku.setStock(remoteStockService.find(sku.getStockId()).getResult());
        }
        return sku;
    }
}
