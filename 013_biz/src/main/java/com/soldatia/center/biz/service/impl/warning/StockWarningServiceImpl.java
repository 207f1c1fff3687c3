/*
 * Builds a stock warning list. It selects items not deleted by id and status, limited to one
 * merchant's items when a merchant id is given. It then loads their enabled SKUs and fetches all
 * their stock in one batch call. Each SKU is classified, the ones without a warning or not of the
 * requested type are dropped, and the rest are sorted and paged in memory.
 */
package com.soldatia.center.biz.service.impl.warning;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import cn.com.duiba.stock.service.api.remoteservice.RemoteStockService;
import com.alibaba.fastjson.JSONObject;
import com.soldatia.center.api.constant.ItemConstants;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.warning.StockWarningDto;
import com.soldatia.center.api.params.warning.StockWarningParams;
import com.soldatia.center.biz.service.warning.StockWarningService;
import com.soldatia.center.common.dao.QihoItemDAO;
import com.soldatia.center.common.dao.QihoItemMerchantDAO;
import com.soldatia.center.common.dao.QihoItemSkuDAO;
import com.soldatia.center.common.entity.BaseEntity;
import com.soldatia.center.common.entity.item.QihoItemDetailEntity;
import com.soldatia.center.common.entity.item.QihoItemEntity;
import com.soldatia.center.common.entity.item.QihoItemSkuEntity;
import com.soldatia.center.common.entity.merchant.QihoItemMerchantEntity;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stock warnings of the enabled SKUs of items not deleted, with their stock read from the stock
 * service. The threshold is the item's ext param "threshold" (0 when unset): a SKU whose stock is
 * 0 or less is sold out (type 2), one with stock up to the threshold, inclusive, is low (type 1).
 */
@Service
public class StockWarningServiceImpl implements StockWarningService {

    /**
     * These are the values of StockWarningDto.type and of the params' type filter.
     */
    static final int TYPE_LOW = 1;
    static final int TYPE_SOLD_OUT = 2;

    @Autowired
    private QihoItemDAO qihoItemDAO;
    @Autowired
    private QihoItemSkuDAO qihoItemSkuDAO;
    @Autowired
    private QihoItemMerchantDAO qihoItemMerchantDAO;
    @Autowired
    private RemoteStockService remoteStockService;

    /** The warnings by item (newest first) and SKU, paged by offset and max when max is set. */
    @Override
    public PagenationDto<StockWarningDto> queryByParam(StockWarningParams params) {
        QihoItemEntity query = new QihoItemEntity();
        query.setId(params.getItemId());
        query.setItemStatus(params.getItemStatus());
        // Only items not deleted are read, whatever the params say.
        query.setDeleted(false);
        List<QihoItemDetailEntity> items;
        if (params.getMerchantId() == null) {
            items = qihoItemDAO.queryByParam(query, null, null);
        } else {
            // The merchant's item ids narrow the item query, and the params' item id and status
            // still apply.
            List<Long> merchantItemIds = qihoItemMerchantDAO.findByMerchantId(params.getMerchantId()).stream()
                    .map(QihoItemMerchantEntity::getItemId).collect(Collectors.toList());
            items = qihoItemDAO.queryByParamAndItemIds(query, merchantItemIds, null, null);
        }
        // Items are keyed by id so each SKU can find its item.
        Map<Long, QihoItemDetailEntity> itemMap = items.stream().collect(Collectors.toMap(BaseEntity::getId, Function.identity()));
        // Only SKUs whose skuEnable is exactly TRUE go on; null counts as disabled.
        List<QihoItemSkuEntity> skus = qihoItemSkuDAO.getSkuByItemIds(new ArrayList<>(itemMap.keySet())).stream()
                .filter(sku -> Boolean.TRUE.equals(sku.getSkuEnable())).collect(Collectors.toList());
        // One batch call covers all stock ids; the result maps each stock id to its stock.
        Map<Long, Long> stockMap = remoteStockService.findBatch(
                skus.stream().map(QihoItemSkuEntity::getStockId).collect(Collectors.toList())).getResult();

        List<StockWarningDto> warnings = new ArrayList<>();
        for (QihoItemSkuEntity sku : skus) {
            QihoItemDetailEntity item = itemMap.get(sku.getItemId());
            // A stock id missing from the result counts as 0, so its SKU shows as sold out.
            long stock = stockMap.getOrDefault(sku.getStockId(), 0L);
            long threshold = threshold(item.getExtParam());
            // Sold out is tested first. Example with threshold 5: stock 0 or below gives type 2,
            // stock 3 or 5 gives type 1, and stock 6 gives null and is skipped. With threshold 0,
            // only sold-out SKUs are listed.
            Integer type = stock <= 0 ? Integer.valueOf(TYPE_SOLD_OUT) : stock <= threshold ? Integer.valueOf(TYPE_LOW) : null;
            // A type filter in params keeps only warnings of that type.
            if (type == null || (params.getType() != null && !params.getType().equals(type))) {
                continue;
            }
            StockWarningDto dto = new StockWarningDto();
            dto.setItemId(item.getId());
            dto.setItemName(item.getItemName());
            dto.setItemStatus(item.getItemStatus());
            dto.setSkuId(sku.getId());
            dto.setSkuName(sku.getSkuName());
            dto.setStockId(sku.getStockId());
            dto.setStock(stock);
            dto.setThreshold(threshold);
            dto.setType(type);
            warnings.add(dto);
        }
        // Sorted by item id descending, then by SKU id ascending within an item.
        warnings.sort(Comparator.comparing(StockWarningDto::getItemId).reversed().thenComparing(StockWarningDto::getSkuId));

        PagenationDto<StockWarningDto> page = new PagenationDto<>();
        page.setTotal(warnings.size());
        // Paging happens here on the full list, after the total is taken. Example: with 25
        // warnings, offset 20 and max 10 gives rows 20 to 24; an offset past the end gives an
        // empty page.
        int from = Math.min(params.getOffset() == null ? 0 : params.getOffset(), warnings.size());
        int to = params.getMax() == null ? warnings.size() : Math.min(from + params.getMax(), warnings.size());
        // subList is a view of the full list, so it is copied into a list of its own.
        page.setList(new ArrayList<>(warnings.subList(from, to)));
        return page;
    }

    private static long threshold(String extParam) {
        // A blank ext param skips JSON parsing.
        String value = StringUtils.isBlank(extParam) ? null
                : JSONObject.parseObject(extParam).getString(ItemConstants.ItemExtConstans.THRESHOLD);
        // isNumeric accepts only digits, so null, "-1" or "5.5" all give 0.
        return StringUtils.isNumeric(value) ? Long.parseLong(value) : 0L;
    }
}
