/*
 * Manages shop items: paged and id-based queries that turn item rows into DTOs, plus create,
 * update, status, delete and virtual-stock operations. Queries load item rows from QihoItemDAO and
 * then their SKUs. They ask the remote stock service for live counts by stock id, and
 * setItemDtoInfo folds SKU prices and stock into per-item maps before each DTO is filled. Writes
 * touch the item table, the item–merchant link table and the ext table, which holds the detail
 * text and an extParam JSON map with a virtualStock entry. createItem, updateItem and
 * updateExtParamByItemId also pass the ext row to addRecord, which keeps a detail history, and
 * batch deletion publishes an ItemDeleteEvent on the event bus.
 */
package com.soldatia.center.biz.service.impl;

import cn.com.duiba.stock.service.api.remoteservice.RemoteStockService;
import cn.com.duiba.wolf.utils.BeanUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.soldatia.center.api.dto.ItemAdvertDto;
import com.soldatia.center.api.dto.ItemDetailDto;
import com.soldatia.center.api.dto.ItemDto;
import com.soldatia.center.api.dto.ItemSimpleDto;
import com.soldatia.center.api.dto.ItemSkuDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.SkuPropertyDto;
import com.soldatia.center.api.dto.merchant.MerchantDto;
import com.soldatia.center.api.exception.QihoException;
import com.soldatia.center.api.params.item.ItemPageParams;
import com.soldatia.center.api.util.StringRandUtil;
import com.soldatia.center.biz.event.ItemDeleteEvent;
import com.soldatia.center.biz.service.ItemDetailRecordService;
import com.soldatia.center.biz.service.ItemService;
import com.soldatia.center.biz.service.ItemSkuService;
import com.soldatia.center.biz.service.SkuPropertyService;
import com.soldatia.center.biz.service.item.ItemEvaluateService;
import com.soldatia.center.biz.service.merchant.MerchantService;
import com.soldatia.center.biz.service.tag.ItemTagService;
import com.soldatia.center.common.dao.QihoItemDAO;
import com.soldatia.center.common.dao.QihoItemExtDAO;
import com.soldatia.center.common.dao.QihoItemMerchantDAO;
import com.soldatia.center.common.dao.QihoItemRecommendDAO;
import com.soldatia.center.common.dao.QihoItemSkuDAO;
import com.soldatia.center.common.entity.BaseEntity;
import com.soldatia.center.common.entity.item.QihoItemDetailEntity;
import com.soldatia.center.common.entity.item.QihoItemEntity;
import com.soldatia.center.common.entity.item.QihoItemExtEntity;
import com.soldatia.center.common.entity.item.QihoItemSkuEntity;
import com.soldatia.center.common.entity.merchant.QihoItemMerchantEntity;
import com.soldatia.center.common.entityd.qiho.QihoItemDetailRecordEntity;
import com.soldatia.center.common.support.BizEventBus;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.javatuples.Pair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service bean; every collaborator is field-injected, so the class relies on the container
 * to be usable.
 */
@Service
public class ItemServiceImpl implements ItemService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ItemServiceImpl.class);

    @Autowired
    private QihoItemDAO qihoItemDAO;
    @Autowired
    private QihoItemSkuDAO qihoItemSkuDAO;
    @Autowired
    private QihoItemExtDAO qihoItemExtDAO;
    @Autowired
    private QihoItemRecommendDAO qihoItemRecommendDAO;

    @Autowired
    private SkuPropertyService skuPropertyService;
    @Autowired
    private ItemSkuService itemSkuService;
    /**
     * Live stock is held remotely and keyed by each SKU's stockId; findBatch answers with a map
     * from stock id to count, so a stock id missing from that map reads as null here.
     */
    @Autowired
    private RemoteStockService remoteStockService;
    @Autowired
    private ItemDetailRecordService itemDetailRecordService;
    @Autowired
    private BizEventBus eventBus;
    @Autowired
    private QihoItemMerchantDAO qihoItemMerchantDAO;
    @Autowired
    private ItemTagService itemTagService;
    @Autowired
    private MerchantService merchantService;
    /**
     * Same DAO type as qihoItemExtDAO; only queryItemPageByMerchant reads through this field.
     */
    @Autowired
    private QihoItemExtDAO itemExtDAO;
    @Autowired
    private ItemEvaluateService itemEvaluateService;

    /**
     * A positive merchantId sends the query down the merchant path, which limits results to items
     * linked to that merchant; otherwise the copied filter goes straight to the item DAO, and the
     * page and the total come from two queries using the same filter.
     */
    @Override
    public PagenationDto<ItemDto> queryItemPage(ItemDto queryItem, Integer pageNum, Integer pageSize) {
        QihoItemEntity param = BeanUtils.copy(queryItem, QihoItemEntity.class);
        Long merchantId = queryItem.getMerchantId();
        PagenationDto<ItemDto> pagenation = new PagenationDto<>();
        if (null != merchantId && merchantId > 0) {
            pagenation = queryItemPageByMerchant(param, pageNum, pageSize);
        } else {
            List<QihoItemDetailEntity> list = qihoItemDAO.queryByParam(param, pageNum, pageSize);
            int total = qihoItemDAO.countByParam(param);
            pagenation.setList(convertToItemDto(list));
            pagenation.setTotal(total);
        }
        return pagenation;
    }

    /**
     * Takes the item ids linked to the merchant, narrows them to one id when the filter names an
     * item, and pages only within that set. Each early return gives a fresh PagenationDto with
     * nothing set on it.
     */
    public PagenationDto<ItemDto> queryItemPageByMerchant(QihoItemEntity queryItem, Integer pageNum, Integer pageSize) {
        PagenationDto<ItemDto> pagenation = new PagenationDto<>();
        List<QihoItemMerchantEntity> itemMerchantEntityList = qihoItemMerchantDAO.findByMerchantId(queryItem.getMerchantId());
        if (CollectionUtils.isEmpty(itemMerchantEntityList)) {
            LOGGER.info("当前商家下没有查询到商品, queryItem={}", queryItem);
            return pagenation;
        }
        List<Long> itemIdList = itemMerchantEntityList.stream().map(QihoItemMerchantEntity::getItemId).collect(Collectors.toList());
        Long itemId = queryItem.getId();
        if (null != itemId) {
            if (!itemIdList.contains(itemId)) {
                LOGGER.info("当前商家下没有查询到该商品, queryItem={}", queryItem);
                return pagenation;
            }
            // The id is in the merchant's set, so the search shrinks to just that id; for example
            // merchant items [3, 7, 9] with id 7 become [7], while id 8 already returned above.
            itemIdList.clear();
            itemIdList.add(itemId);
        }
        List<QihoItemDetailEntity> detailEntityList = qihoItemDAO.queryByParamAndItemIds(queryItem, itemIdList, pageNum, pageSize);
        if (CollectionUtils.isEmpty(detailEntityList)) {
            LOGGER.info("根据商品id集合和指定条件没有查询到商品, itemIdList={}, queryItem={}", itemIdList, queryItem);
            return pagenation;
        }

        // Ext rows are fetched for every id in the set, not only the page, and matched by item id,
        // so detail and extParam on the page rows are taken from the ext table; a row with no ext
        // entry keeps its own values.
        List<QihoItemExtEntity> extEntityList = itemExtDAO.queryAllItemExt(itemIdList);
        if (CollectionUtils.isNotEmpty(extEntityList)) {
            Map<Long, QihoItemExtEntity> map = new HashMap<>();
            for (QihoItemExtEntity entity : extEntityList) {
                if (null != entity) {
                    map.put(entity.getItemId(), entity);
                }
            }
            detailEntityList.forEach(itemDetailEntity -> {
                QihoItemExtEntity itemExtEntity = map.get(itemDetailEntity.getId());
                if (null != itemExtEntity) {
                    itemDetailEntity.setExtParam(itemExtEntity.getExtParam());
                    itemDetailEntity.setDetail(itemExtEntity.getDetail());
                }
            });
        }
        // The total counts every match in the id set, while the list holds only one page.
        int count = qihoItemDAO.countByParamAndItemIds(queryItem, itemIdList);
        pagenation.setList(convertToItemDto(detailEntityList));
        pagenation.setTotal(count);
        return pagenation;
    }

    /**
     * Gathers the ids of the given rows, loads all their SKUs in one DAO call and hands both lists
     * to setItemDtoInfo; an empty or null input returns a new empty list without calling any DAO
     * or the stock service.
     */
    private List<ItemDto> convertToItemDto(List<QihoItemDetailEntity> list) {
        if (CollectionUtils.isEmpty(list)) {
            return Lists.newArrayList();
        }
        List<Long> idList = Lists.newArrayList();
        for (QihoItemDetailEntity entity : list) {
            idList.add(entity.getId());
        }
        List<QihoItemSkuEntity> skuList = qihoItemSkuDAO.getSkuByItemIds(idList);
        return setItemDtoInfo(list, skuList);
    }

    /**
     * Builds one ItemDto per row, in input order. SKU figures are first folded into per-item maps,
     * so an item with no SKU, or none enabled with stock, gets null prices and diffs and an
     * enableStock of 0.
     */
    private List<ItemDto> setItemDtoInfo(List<QihoItemDetailEntity> list, List<QihoItemSkuEntity> skuList) {
        List<ItemDto> itemList = Lists.newArrayList();
        List<Long> stockIds = Lists.newArrayList();
        for (QihoItemSkuEntity skuEntity : skuList) {
            stockIds.add(skuEntity.getStockId());
        }
        // One remote call covers every SKU of every item in the list; the counts come back keyed
        // by stock id, not by SKU or item.
        Map<Long, Long> stockMap = remoteStockService.findBatch(stockIds).getResult();

        // The helpers return raw Map pairs, so the typed locals below depend on each helper
        // putting Long or Integer values keyed by item id.
        Pair<Map, Map> stockPair = getSkuStockInfo(stockMap, skuList);
        Map<Long, Long> itemStockMap = stockPair.getValue0();
        Map<Long, Long> itemEnableStockMap = stockPair.getValue1();
        Pair<Map, Map> pricePair = getSkuPriceInfo(skuList);
        Map<Long, Integer> minPriceMap = pricePair.getValue0();
        Map<Long, Integer> minOriginalPriceMap = pricePair.getValue1();
        Pair<Map, Map> minPriceSkuPair = getMinPriceSkuInfo(skuList);
        Map<Long, Integer> minSkuOriginalPriceMap = minPriceSkuPair.getValue0();
        Map<Long, Integer> minSkuPriceDiffMap = minPriceSkuPair.getValue1();

        // Only the first map of getMaxPriceDiff is used; its second slot is null.
        Pair<Map, Map> maxPriceDiffPair = getMaxPriceDiffSkuInfo(skuList);
        Map<Long, Integer> maxPriceDiffPriceMap = maxPriceDiffPair.getValue0();
        Map<Long, Integer> maxPriceDiffOrigPriceMap = maxPriceDiffPair.getValue1();
        Map<Long, Integer> maxPriceDiffMap = getMaxPriceDiff(skuList).getValue0();

        // The recommended id set is loaded once per call, and isRecommend is true exactly for ids
        // found in it.
        Set<Long> recommendIds = qihoItemRecommendDAO.findAllRecommendItemId();
        for (QihoItemDetailEntity entity : list) {
            ItemDto dto = new ItemDto();
            dto.setDeleted(entity.getDeleted());
            dto.setId(entity.getId());
            dto.setItemName(entity.getItemName());
            dto.setItemShortName(entity.getItemShortName());
            dto.setItemNo(entity.getItemNo());
            dto.setItemStatus(entity.getItemStatus());
            dto.setTopCategoryId(entity.getTopCategoryId());
            dto.setDelivery(entity.getDelivery());
            dto.setStock(itemStockMap.get(entity.getId()));
            Long enableStock = itemEnableStockMap.get(entity.getId());
            // Total stock stays null for an item that has no SKUs, while enabled stock falls back
            // to 0.
            dto.setEnableStock(enableStock == null ? 0 : enableStock);
            dto.setMinPrice(minPriceMap.get(entity.getId()));
            dto.setMinOriginalPrice(minOriginalPriceMap.get(entity.getId()));
            dto.setMinSkuOriginalPrice(minSkuOriginalPriceMap.get(entity.getId()));
            dto.setMinSkuPriceDiff(minSkuPriceDiffMap.get(entity.getId()));
            dto.setMaxPriceDiff(maxPriceDiffMap.get(entity.getId()));
            dto.setMaxPriceDiffPrice(maxPriceDiffPriceMap.get(entity.getId()));
            dto.setMaxPriceDiffOriginalPrice(maxPriceDiffOrigPriceMap.get(entity.getId()));
            dto.setIsRecommend(recommendIds.contains(entity.getId()));
            // extParam is stored as a JSON string and parsed here into a string-to-string map for
            // the DTO.
            Map<String, String> extParam = JSON.parseObject(entity.getExtParam(), new TypeReference<Map<String, String>>() {});
            dto.setExtParam(extParam);
            itemList.add(dto);
        }
        return itemList;
    }

    /**
     * For each item, the largest original minus selling price among enabled SKUs with positive
     * stock. A missing price counts as 0, so original 100 with no selling price gives a diff of
     * 100, and the diff is negative when the selling price is above the original.
     */
    private Pair<Map, Map> getMaxPriceDiff(List<QihoItemSkuEntity> skuList) {
        Map<Long, Integer> maxPriceDiffMap = Maps.newHashMap();
        for (QihoItemSkuEntity skuEntity : skuList) {
            if (!skuEntity.getSkuEnable() || skuEntity.getStock() == null || skuEntity.getStock() <= 0) {
                continue;
            }

            Long itemId = skuEntity.getItemId();
            Integer originalPrice = skuEntity.getOriginalPrice();
            originalPrice = originalPrice == null ? 0 : originalPrice;
            Integer sellingPrice = skuEntity.getSellingPrice();
            sellingPrice = sellingPrice == null ? 0 : sellingPrice;
            Integer priceDiff = originalPrice - sellingPrice;
            Integer maxPriceDiff = maxPriceDiffMap.get(itemId);
            maxPriceDiffMap.put(itemId, maxPriceDiff == null ? priceDiff : Math.max(maxPriceDiff, priceDiff));
        }
        return Pair.with(maxPriceDiffMap, null);
    }

    /**
     * Returns the selling and original price of the SKU that holds the largest diff for each item.
     * The local diff map only tracks the running maximum and is not returned; the price maps
     * change only on a strictly larger diff, so the first SKU wins a tie.
     */
    private Pair<Map, Map> getMaxPriceDiffSkuInfo(List<QihoItemSkuEntity> skuList) {
        Map<Long, Integer> maxPriceDiffMap = Maps.newHashMap();
        Map<Long, Integer> maxPriceDiffPriceMap = Maps.newHashMap();
        Map<Long, Integer> maxPriceDiffOrigPriceMap = Maps.newHashMap();
        for (QihoItemSkuEntity skuEntity : skuList) {
            if (!skuEntity.getSkuEnable() || skuEntity.getStock() == null || skuEntity.getStock() <= 0) {
                continue;
            }

            Long itemId = skuEntity.getItemId();
            Integer originalPrice = skuEntity.getOriginalPrice();
            originalPrice = originalPrice == null ? 0 : originalPrice;
            Integer sellingPrice = skuEntity.getSellingPrice();
            sellingPrice = sellingPrice == null ? 0 : sellingPrice;
            Integer priceDiff = originalPrice - sellingPrice;
            Integer maxPriceDiff = maxPriceDiffMap.get(itemId);
            maxPriceDiffMap.put(itemId, maxPriceDiff == null ? priceDiff : Math.max(maxPriceDiff, priceDiff));
            // For example SKUs (original 100, selling 80) then (90, 60) have diffs 20 then 30, so
            // the item ends with selling 60 and original 90; a third SKU with diff 30 would be
            // skipped here.
            if (maxPriceDiff != null && maxPriceDiff >= priceDiff) {
                continue;
            }
            maxPriceDiffPriceMap.put(itemId, sellingPrice);
            maxPriceDiffOrigPriceMap.put(itemId, originalPrice);
        }
        return Pair.with(maxPriceDiffPriceMap, maxPriceDiffOrigPriceMap);
    }

    /**
     * For each item, the original price and the original-minus-selling gap of the eligible SKU
     * with the lowest selling price; the min price map is working state and is not returned.
     */
    private Pair<Map, Map> getMinPriceSkuInfo(List<QihoItemSkuEntity> skuList) {
        Map<Long, Integer> minPriceMap = Maps.newHashMap();
        Map<Long, Integer> minSkuOriginalPriceMap = Maps.newHashMap();
        Map<Long, Integer> minSkuPriceDiffMap = Maps.newHashMap();
        for (QihoItemSkuEntity skuEntity : skuList) {
            if (!skuEntity.getSkuEnable() || skuEntity.getStock() == null || skuEntity.getStock() <= 0) {
                continue;
            }

            Long itemId = skuEntity.getItemId();
            Integer minSkuOriginalPrice = skuEntity.getOriginalPrice();
            minSkuOriginalPrice = minSkuOriginalPrice == null ? 0 : minSkuOriginalPrice;
            Integer sellingPrice = skuEntity.getSellingPrice();
            sellingPrice = sellingPrice == null ? 0 : sellingPrice;
            Integer minPrice = minPriceMap.get(itemId);
            minPriceMap.put(itemId, minPrice == null ? sellingPrice : Math.min(minPrice, sellingPrice));
            // Only a strictly cheaper SKU replaces the stored pair, so ties keep the earlier SKU.
            // For example (original 100, selling 80) then (90, 70): the second is cheaper, giving
            // original 90 and diff 20.
            if (minPrice != null && minPrice <= sellingPrice) {
                continue;
            }
            minSkuOriginalPriceMap.put(itemId, minSkuOriginalPrice);
            minSkuPriceDiffMap.put(itemId, minSkuOriginalPrice - sellingPrice);
        }
        return Pair.with(minSkuOriginalPriceMap, minSkuPriceDiffMap);
    }


    /**
     * Minimum selling price and minimum original price per item, each tracked on its own, so they
     * can come from different SKUs: (original 100, selling 80) and (90, 85) give a minimum selling
     * price of 80 and a minimum original of 90.
     */
    private Pair<Map, Map> getSkuPriceInfo(List<QihoItemSkuEntity> skuList) {
        Map<Long, Integer> minPriceMap = Maps.newHashMap();
        Map<Long, Integer> minOriginalPriceMap = Maps.newHashMap();
        for (QihoItemSkuEntity skuEntity : skuList) {
            if (!skuEntity.getSkuEnable() || skuEntity.getStock() == null || skuEntity.getStock() <= 0) {
                continue;
            }

            Long itemId = skuEntity.getItemId();
            Integer minPrice = minPriceMap.get(itemId);
            Integer sellingPrice = skuEntity.getSellingPrice() == null ? 0 : skuEntity.getSellingPrice();
            minPriceMap.put(itemId, minPrice == null ? sellingPrice : Math.min(minPrice, sellingPrice));

            Integer minOriginalPrice = minOriginalPriceMap.get(itemId);
            Integer originalPrice = skuEntity.getOriginalPrice() == null ? 0 : skuEntity.getOriginalPrice();
            minOriginalPriceMap.put(itemId, minOriginalPrice == null ? originalPrice : Math.min(minOriginalPrice, originalPrice));
        }
        return Pair.with(minPriceMap, minOriginalPriceMap);
    }

    /**
     * Indexes the rows by id; an empty or null DAO result gives a new empty map, and two rows with
     * the same id would make Collectors.toMap throw IllegalStateException.
     */
    @Override
    public Map<Long, QihoItemEntity> selectByIds(List<Long> itemIds) {
        List<QihoItemEntity> entityList = qihoItemDAO.selectByIds(itemIds);
        if (CollectionUtils.isEmpty(entityList)) {
            return Maps.newHashMap();
        }
        return entityList.stream().collect(Collectors.toMap(BaseEntity::getId, e -> e));
    }

    /**
     * Same shape as selectByIds, but backed by the DAO's selectByIdList query.
     */
    @Override
    public Map<Long, QihoItemEntity> selectByIdList(List<Long> itemIdList) {
        List<QihoItemEntity> entityList = qihoItemDAO.selectByIdList(itemIdList);
        if (CollectionUtils.isEmpty(entityList)) {
            return Maps.newHashMap();
        }
        return entityList.stream().collect(Collectors.toMap(BaseEntity::getId, e -> e));
    }

    /**
     * Must run before the price helpers. It writes each enabled SKU's own stock onto it via
     * setStock, and those helpers skip SKUs whose getStock() is null or not positive.
     */
    private Pair<Map, Map> getSkuStockInfo(Map<Long, Long> stockMap, List<QihoItemSkuEntity> skuList) {
        Map<Long, Long> itemStockMap = Maps.newHashMap();
        Map<Long, Long> itemEnableStockMap = Maps.newHashMap();
        for (QihoItemSkuEntity skuEntity : skuList) {
            Long stock = stockMap.get(skuEntity.getStockId());
            // A stock id missing from the remote result, or a count of zero or less, is taken as
            // 0, so the sums never drop below zero.
            if (stock == null || stock <= 0) {
                stock = 0L;
            }
            Long itemId = skuEntity.getItemId();
            Long itemStock = itemStockMap.get(itemId);
            // Total stock adds every SKU, enabled or not: enabled 5 plus disabled 4 gives 9 here,
            // while the enabled total below gets only 5.
            itemStockMap.put(itemId, itemStock == null ? stock : itemStock + stock);

            // Disabled SKUs stop here and keep whatever stock value they were loaded with.
            if (!skuEntity.getSkuEnable()) {
                continue;
            }

            Long itemEnableStock = itemEnableStockMap.get(itemId);
            // With enabled SKUs of 5 then 3, the item's enabled stock is 8; each SKU keeps its own.
            itemEnableStockMap.put(itemId, itemEnableStock == null ? stock : itemEnableStock + stock);
            // A clamped 0 written here makes the price helpers skip this SKU even though it is
            // enabled.
            skuEntity.setStock(stock);
        }
        return Pair.with(itemStockMap, itemEnableStockMap);
    }

    /**
     * Runs in one transaction on the QIHO manager, so a runtime exception in a later step rolls
     * back the item, link and ext inserts made earlier in this method.
     */
    @Transactional("QIHO")
    @Override
    public Long createItem(ItemDetailDto itemDetail) {
        QihoItemEntity item = BeanUtils.copy(itemDetail, QihoItemEntity.class);
        item.setDeleted(false);
        // The id read from the item after this insert keys every later row, so the insert has to
        // come first.
        qihoItemDAO.insert(item);

        QihoItemMerchantEntity qihoItemMerchantEntity = new QihoItemMerchantEntity();
        // getMerchantDto must be non-null; its id becomes the item's merchant link.
        qihoItemMerchantEntity.setMerchantId(itemDetail.getMerchantDto().getId());
        qihoItemMerchantEntity.setItemId(item.getId());
        qihoItemMerchantEntity.setGmtModifier(itemDetail.getGmtModifier());
        qihoItemMerchantEntity.setGmtCreator(itemDetail.getGmtCreator());
        qihoItemMerchantDAO.insert(qihoItemMerchantEntity);

        Long itemId = item.getId();
        QihoItemExtEntity itemExt = new QihoItemExtEntity();
        itemExt.setDetail(itemDetail.getDetail());
        Map<String, String> extParam = itemDetail.getExtParam();
        // A new item's virtual stock is derived from its SKU stock total. The value is put into
        // the caller's extParam map before serialization, so getExtParam must not be null.
        Long virStock = processVirtailStock(itemDetail, true);
        extParam.put("virtualStock", String.valueOf(virStock));
        itemExt.setExtParam(JSON.toJSONString(extParam));
        itemExt.setItemId(itemId);
        qihoItemExtDAO.insert(itemExt);
        // Records the detail text in the history; nothing is recorded when the detail is blank.
        addRecord(itemExt);

        List<SkuPropertyDto> propertyList = itemDetail.getSkuPropertyList();
        // SKU properties are bound to the new id and enabled before the SKUs themselves are saved
        // under it.
        skuPropertyService.updateItemId(propertyList, itemId);
        skuPropertyService.enableProperty(propertyList, itemId);
        itemSkuService.updateItemSku(itemDetail.getSkuList(), itemId);

        // For a copied item, tags come from the origin only when both share the same top category;
        // findSimpleById must find the origin, and both items need a top category id.
        if (itemDetail.getOriginItemId() != null && itemDetail.getOriginItemId() > 0) {
            QihoItemEntity originItem = qihoItemDAO.findSimpleById(itemDetail.getOriginItemId());
            if (originItem.getTopCategoryId().longValue() == itemDetail.getTopCategoryId().longValue()) {
                itemTagService.copyItemTag(itemDetail.getOriginItemId(), itemId);
            }
        }
        return itemId;
    }

    /**
     * Same steps as createItem, but against an existing id and in one QIHO transaction. The old
     * row is read before the update so that a change of top category can be detected, and such a
     * change drops all tag links of the item.
     */
    @Override
    @Transactional("QIHO")
    public void updateItem(ItemDetailDto itemDetail) {
        QihoItemEntity oldItem = qihoItemDAO.findSimpleById(itemDetail.getId());
        if (oldItem.getTopCategoryId().longValue() != itemDetail.getTopCategoryId().longValue()) { // 如果修改了顶级分类 则删除所有标签关联
            itemTagService.deleteByItemId(itemDetail.getId());
        }

        QihoItemEntity item = BeanUtils.copy(itemDetail, QihoItemEntity.class);
        qihoItemDAO.update(item);

        // The merchant ids are compared with Objects.equals, so a missing link and a different
        // merchant both lead to the link being replaced.
        QihoItemMerchantEntity qihoItemMerchantEntity = qihoItemMerchantDAO.findByItemId(item.getId());
        // A changed merchant adds a new link row and marks the old one deleted.
        if (qihoItemMerchantEntity == null || !Objects.equals(qihoItemMerchantEntity.getMerchantId(), itemDetail.getMerchantDto().getId())) {
            // 如果不存在或者 已更改商家，则更新商品商家表
            qihoItemMerchantDAO.deleteByItemIds(Lists.newArrayList(item.getId()), itemDetail.getGmtModifier());
            QihoItemMerchantEntity itemMerchantEntity = new QihoItemMerchantEntity();
            itemMerchantEntity.setItemId(item.getId());
            itemMerchantEntity.setMerchantId(itemDetail.getMerchantDto().getId());
            itemMerchantEntity.setGmtModifier(itemDetail.getGmtModifier());
            // The new link row takes the current modifier as its creator as well.
            itemMerchantEntity.setGmtCreator(itemDetail.getGmtModifier());
            qihoItemMerchantDAO.insert(itemMerchantEntity);
        }

        Long itemId = itemDetail.getId();
        QihoItemExtEntity itemExt = new QihoItemExtEntity();
        itemExt.setDetail(itemDetail.getDetail());
        Map<String, String> extParam = itemDetail.getExtParam();
        // With flag false, the stored virtualStock from the incoming extParam is kept and shifted
        // by the sum of SKU stock changes instead of being recomputed.
        Long virStock = processVirtailStock(itemDetail, false);
        extParam.put("virtualStock", String.valueOf(virStock));
        itemExt.setExtParam(JSON.toJSONString(itemDetail.getExtParam()));
        itemExt.setItemId(itemId);
        // updateByItemId writes both detail and extParam for this item; the history record
        // follows.
        qihoItemExtDAO.updateByItemId(itemExt);
        addRecord(itemExt);

        List<SkuPropertyDto> propertyList = itemDetail.getSkuPropertyList();
        skuPropertyService.updateItemId(propertyList, itemId);
        skuPropertyService.enableProperty(propertyList, itemId);
        itemSkuService.updateItemSku(itemDetail.getSkuList(), itemId);
    }


    /**
     * Returns null for an unknown id. Otherwise it builds the list DTO for this one item, copies
     * it into an ItemDetailDto and adds detail, price text, audit fields, SKU properties, SKUs and
     * evaluations from their services.
     */
    @Override
    public ItemDetailDto queryItemDetail(Long itemId) {
        QihoItemDetailEntity qihoItemDetailEntity = qihoItemDAO.findById(itemId);
        MerchantDto merchantDto = merchantService.findByItemId(itemId);

        if (qihoItemDetailEntity == null) {
            return null;
        }
        // The list holds exactly one row, so convertToItemDto returns one DTO and get(0) is in
        // range.
        ItemDto itemDto = convertToItemDto(Lists.newArrayList(qihoItemDetailEntity)).get(0);

        ItemDetailDto itemDetailDto = BeanUtils.copy(itemDto, ItemDetailDto.class);
        itemDetailDto.setDetail(qihoItemDetailEntity.getDetail());
        // The merchant is left as copied when none is linked to the item.
        if (merchantDto != null) {
            itemDetailDto.setMerchantDto(merchantDto);
        }
        itemDetailDto.setPriceText(qihoItemDetailEntity.getPriceText());
        itemDetailDto.setGmtCreator(qihoItemDetailEntity.getGmtCreator());
        itemDetailDto.setGmtModifier(qihoItemDetailEntity.getGmtModifier());
        itemDetailDto.setGmtModified(qihoItemDetailEntity.getGmtModified());
        itemDetailDto.setSkuPropertyList(skuPropertyService.getSkuPropertyByItemId(itemId));
        itemDetailDto.setSkuList(itemSkuService.getSkuByItemId(itemId));
        itemDetailDto.setDeleted(qihoItemDetailEntity.getDeleted());
        itemDetailDto.setItemEvaluateList(itemEvaluateService.queryItmeEvalList(itemId));
        return itemDetailDto;
    }

    @Override
    public void updateStatus(List<Long> itemIds, String status, Long gmtModifier) {
        qihoItemDAO.updateStatus(itemIds, status, gmtModifier);
    }

    /**
     * The delete event is posted only after the DAO call returns without throwing, and it carries
     * every id passed in.
     */
    @Override
    public void deleteBatch(List<Long> itemIds, Long gmtModifier) {
        qihoItemDAO.deleteBatch(itemIds, gmtModifier);
        ItemDeleteEvent event = new ItemDeleteEvent();
        event.addAllItemId(itemIds);
        eventBus.post(event);
    }

    @Override
    public List<ItemDto> findItemDtoByItemIds(Set<Long> itemIds) {
        // Rows flagged deleted are dropped before conversion, so the result can be shorter than
        // the id set; order follows the DAO result.
        List<QihoItemDetailEntity> list = qihoItemDAO.findByIds(Lists.newArrayList(itemIds));
        List<QihoItemDetailEntity> newList = Lists.newArrayList();
        for (QihoItemDetailEntity entity : list) {
            if (entity.getDeleted()) {
                continue;
            }
            newList.add(entity);
        }
        return convertToItemDto(newList);
    }

    @Override
    public List<ItemDto> findRecommendIndex() {
        List<QihoItemDetailEntity> recommendList = qihoItemDAO.findRecommendIndex();
        return convertToItemDto(recommendList);
    }

    @Override
    public ItemSimpleDto queryItemSimpleDto(Long itemId) {
        QihoItemEntity entity = qihoItemDAO.findSimpleById(itemId);
        return BeanUtils.copy(entity, ItemSimpleDto.class);
    }

    /**
     * Copies the filter, runs a lighter query and copies rows field by field into ItemSimpleDto,
     * with no SKU or stock data.
     */
    @Override
    public List<ItemSimpleDto> queryItemSimpleList(ItemDto queryItem) {
        QihoItemEntity param = BeanUtils.copy(queryItem, QihoItemEntity.class);
        List<QihoItemDetailEntity> list = qihoItemDAO.querySimpleListByParam(param);
        return BeanUtils.copyList(list, ItemSimpleDto.class);
    }

    /**
     * Updates the ext row from the advert DTO, then records its detail text in the history when it
     * is not blank.
     */
    @Override
    public void updateExtParamByItemId(ItemAdvertDto dto) {
        QihoItemExtEntity itemExt = BeanUtils.copy(dto, QihoItemExtEntity.class);
        qihoItemExtDAO.updateByItemId(itemExt);
        addRecord(itemExt);
    }

    @Override
    public ItemAdvertDto queryExtParamByItemId(Long itemId) {
        QihoItemExtEntity qihoItemExtEntity = qihoItemExtDAO.queryExtParamByItemId(itemId);
        return BeanUtils.copy(qihoItemExtEntity, ItemAdvertDto.class);
    }

    /**
     * Sums the remote counts for all SKUs of the item, enabled or not, adding each value as
     * returned with no clamp to zero; when no counts come back the result is 0.
     */
    @Override
    public Long queryItemStockByItemId(Long itemId) {
        List<Long> idList = Stream.of(itemId).collect(Collectors.toList());
        List<QihoItemSkuEntity> skuList = qihoItemSkuDAO.getSkuByItemIds(idList);
        List<Long> stockIds = Lists.newArrayList();
        for (QihoItemSkuEntity skuEntity : skuList) {
            stockIds.add(skuEntity.getStockId());
        }
        Map<Long, Long> stockMap = remoteStockService.findBatch(stockIds).getResult();
        Long stockCount = 0L;
        for (Map.Entry<Long, Long> stock : stockMap.entrySet()) {
            stockCount += stock.getValue();
        }
        return stockCount;
    }

    /**
     * Recomputes virtual stock from the live total and merges it into the existing extParam JSON,
     * so other keys are kept; a blank extParam starts a new object. The update entity carries only
     * item id and extParam, and no history record is written. The item must already have an ext
     * row.
     */
    @Override
    public Long updateVirtailStock(Long itemId) {
        Long allStock = queryItemStockByItemId(itemId);
        Long virStock = cacluateVirStock(allStock);

        QihoItemExtEntity extEntity = qihoItemExtDAO.queryExtParamByItemId(itemId);
        String extParam = extEntity.getExtParam();
        JSONObject extJson;
        if (StringUtils.isBlank(extParam)) {
            extJson = new JSONObject();
        } else {
            extJson = JSONObject.parseObject(extParam);
        }

        // virtualStock is stored here as a JSON number, while createItem and updateItem store it
        // as a string.
        extJson.put("virtualStock", virStock);
        QihoItemExtEntity newItemAdvertEntity = new QihoItemExtEntity();
        newItemAdvertEntity.setItemId(itemId);
        newItemAdvertEntity.setExtParam(extJson.toJSONString());
        qihoItemExtDAO.updateByItemId(newItemAdvertEntity);
        return virStock;
    }

    /**
     * Needs a positive merchant id and throws QihoException otherwise. The count runs first, and
     * the list query is skipped when it is 0.
     */
    @Override
    public PagenationDto<ItemDto> queryItemPage(ItemPageParams params) {
        if (params.getMerchantId() != null && params.getMerchantId() > 0) {
            PagenationDto<ItemDto> page = new PagenationDto<>();
            int count = qihoItemDAO.countSizeByparam(params);
            page.setTotal(count);
            if (count == 0) {
                page.setList(Lists.newArrayList());
                return page;
            }

            List<QihoItemDetailEntity> list = qihoItemDAO.queryByParam(params);
            page.setList(convertToItemDto(list));
            return page;
        }
        throw new QihoException("无效的商家id");
    }

    /**
     * Totals SKU stock and stock changes from the incoming DTO. With flag true, as on create, the
     * result is derived from the total. With flag false, as on update, the stored virtualStock
     * plus the summed changes is returned, and a derived value is used when none is stored. For
     * example a stored "200" with changes 5 and -2 gives 203.
     */
    private Long processVirtailStock(ItemDetailDto itemDetailDto, Boolean flag) {
        List<ItemSkuDto> list = itemDetailDto.getSkuList();
        Long allStock = 0L;
        Long changeStock = 0L;
        for (ItemSkuDto itemSkuDto : list) {
            // Each SKU's stock must be non-null, while a missing stock change counts as 0.
            allStock += itemSkuDto.getStock();
            if (null != itemSkuDto.getStockChanges()) {
                changeStock += itemSkuDto.getStockChanges();
            }
        }

        if (flag) {
            return cacluateVirStock(allStock);
        } else {
            Map<String, String> extParam = itemDetailDto.getExtParam();
            String virStockStr = extParam.get("virtualStock");
            Long virStock;
            if (StringUtils.isBlank(virStockStr)) {
                virStock = cacluateVirStock(allStock);
            } else {
                virStock = Long.valueOf(virStockStr);
            }
            return new BigDecimal(virStock).add(new BigDecimal(changeStock)).longValue();
        }
    }

    /**
     * Divides the total stock by a rate in hundredths taken from StringRandUtil.getRandom(50, 30),
     * with both divisions rounding half up (mode 4). If that value were 40, the rate is 0.40 and a
     * total of 100 gives 250; a total of 0 gives 0.
     */
    private Long cacluateVirStock(Long allStock) {
        Long consumeDefault = StringRandUtil.getRandom(50, 30);
        BigDecimal consumeRate = new BigDecimal(consumeDefault).divide(new BigDecimal(100),2,4);
        return new BigDecimal(allStock).divide(consumeRate, 0, 4).longValue();
    }

    /**
     * Appends the ext row's detail text to the detail history, with source type 1 and the ext row
     * id as source. A blank detail writes nothing, although the record object has already been
     * built.
     */
    private void addRecord(QihoItemExtEntity itemExt) {
        QihoItemDetailRecordEntity recordEntity = new QihoItemDetailRecordEntity();
        recordEntity.setItemId(itemExt.getItemId());
        if (StringUtils.isBlank(itemExt.getDetail())) {
            return;
        }
        recordEntity.setDetail(itemExt.getDetail());
        recordEntity.setSourceType(1);
        recordEntity.setSourceId(itemExt.getId());
        itemDetailRecordService.addDetailRecord(recordEntity);
    }

    /**
     * Unlike the other list queries, items here are shaped only from SKUs that are enabled and in
     * stock.
     */
    @Override
    public List<ItemDto> queryItemsByItemIds(List<Long> itemIdList) {
        return convertToItemDtoWithoutSkuStatus(qihoItemDAO.findByIds(itemIdList));
    }

    /**
     * Like convertToItemDto, but the SKU list is first cut down by filterSkuStock; when no SKU of
     * any item survives, the result is empty even though item rows were found.
     */
    private List<ItemDto> convertToItemDtoWithoutSkuStatus(List<QihoItemDetailEntity> list) {
        if (CollectionUtils.isEmpty(list)) {
            return Lists.newArrayList();
        }
        List<Long> idList = Lists.newArrayList();
        for (QihoItemDetailEntity entity : list) {
            idList.add(entity.getId());
        }
        List<QihoItemSkuEntity> skuList = qihoItemSkuDAO.getSkuByItemIds(idList);
        List<QihoItemSkuEntity> itemSkuEntityList = filterSkuStock(skuList);
        if (CollectionUtils.isEmpty(itemSkuEntityList)) {
            return Lists.newArrayList();
        }
        return setItemDtoInfo(list, itemSkuEntityList);
    }

    /**
     * Keeps only enabled SKUs whose remote count is above 0. The stock lookup is made for the
     * enabled SKUs alone, so each one tested has its stock id in the request.
     */
    private List<QihoItemSkuEntity> filterSkuStock(List<QihoItemSkuEntity> skuList) {
        if (CollectionUtils.isEmpty(skuList)) {
            return Lists.newArrayList();
        }
        List<QihoItemSkuEntity> itemSkuEntityList = skuList.stream().filter(QihoItemSkuEntity::getSkuEnable).collect(Collectors.toList());
        List<Long> stockIds = itemSkuEntityList.stream().map(QihoItemSkuEntity::getStockId).collect(Collectors.toList());
        Map<Long, Long> stockMap = remoteStockService.findBatch(stockIds).getResult();
        itemSkuEntityList = itemSkuEntityList.stream().filter(itemSkuEntity -> stockMap.get(itemSkuEntity.getStockId()) > 0).collect(Collectors.toList());
        return itemSkuEntityList;
    }
}
