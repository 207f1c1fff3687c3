/*
 * Builds weights for each tag within each second-level category from the last week's advert report
 * sums, then uses those weights to score how alike items in the same second-level category are.
 * doSimilarity drives the whole run: it loads report sums, item-tag links, item category paths,
 * tag types and category trees, and the private helpers turn each into lookup maps. Each weight
 * row is batch-inserted and also kept in a map keyed "tagId_categoryId". dealSimilarity reads that
 * map, scores item pairs per category and writes the scores to Redis with a one-day expiry.
 */
package com.soldatia.center.biz.bo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.soldatia.center.common.dao.QihoCategoryDAO;
import com.soldatia.center.common.dao.QihoItemExtDAO;
import com.soldatia.center.common.daoh.qiho.tag.BaiqiTagCategoryWeightMapper;
import com.soldatia.center.common.daoh.qiho.tag.QihoItemTagMapper;
import com.soldatia.center.common.daoh.qiho.tag.QihoTagMapper;
import com.soldatia.center.common.daoh.qiho.tag.QihoTagTypeCategoryMapper;
import com.soldatia.center.common.daoh.qihostatistics.data.QihoAdvertReportMapper;
import com.soldatia.center.common.entity.BaseEntity;
import com.soldatia.center.common.entity.item.QihoCategoryEntity;
import com.soldatia.center.common.entity.item.QihoItemExtEntity;
import com.soldatia.center.common.entityd.qiho.data.QihoAdvertReportSumEntity;
import com.soldatia.center.common.entityd.qiho.tag.BaiqiTagCategoryWeightEntity;
import com.soldatia.center.common.entityd.qiho.tag.QihoItemTagEntity;
import com.soldatia.center.common.entityd.qiho.tag.QihoTagEntity;
import com.soldatia.center.common.entityd.qiho.tag.QihoTagTypeCategoryEntity;
import com.soldatia.center.common.util.SimilarityUtil;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

/**
 * All working maps are locals of doSimilarity, so the fields hold only the injected mappers, DAOs
 * and the Redis template.
 */
@Service
public class ItemSimilarityBo {

    @Resource
    private QihoAdvertReportMapper qihoAdvertReportMapper;
    @Resource
    private QihoItemTagMapper qihoItemTagMapper;
    @Resource
    private BaiqiTagCategoryWeightMapper baiqiTagCategoryWeightMapper;
    @Resource
    private QihoItemExtDAO qihoItemExtDAO;
    @Resource
    private QihoTagMapper qihoTagMapper;
    @Resource
    private QihoTagTypeCategoryMapper qihoTagTypeCategoryMapper;
    @Resource
    private QihoCategoryDAO qihoCategoryDAO;
    /**
     * Typed to the exact value written under "item_similarity_key": item ID to a map of other item
     * ID to similarity score.
     */
    @Resource
    private RedisTemplate<String, Map<Long, Map<Long, Float>>> redisTemplate;

    /**
     * The steps must run in this order: the lookup maps feed the per-tag weight loop, and the
     * weight map that loop fills is read by dealSimilarity at the end.
     */
    public void doSimilarity() {
        // The table is cleared before any early return, so a run that finds no report rows or no
        // tag links leaves it empty; the Redis key is then left as it was.
        baiqiTagCategoryWeightMapper.deleteAll();
        //查询最近一周所有商品的汇总信息
        LocalDate curDateStart = LocalDate.now().minusWeeks(1);
        // The cut-off is 00:00 at the start of the day seven days back, in the server's default
        // time zone; a run at any hour of day D passes midnight of day D-7.
        ZoneId zoneId = ZoneId.systemDefault();
        ZonedDateTime zdt = curDateStart.atStartOfDay(zoneId);

        List<QihoAdvertReportSumEntity> sumEntityList = qihoAdvertReportMapper.findByCurDate(Date.from(zdt.toInstant()));
        List<Long> itemIdList = sumEntityList.stream().map(QihoAdvertReportSumEntity::getItemId).collect(Collectors.toList());
        // With no report rows there is nothing to weigh, so neither the table nor Redis gets new
        // data.
        if (CollectionUtils.isEmpty(itemIdList)) {
            return;
        }

        // Collectors.toMap throws IllegalStateException on a repeated key, so this query must
        // return at most one sum row per item.
        Map<Long, QihoAdvertReportSumEntity> itemIdToSumMap = sumEntityList.stream().collect(Collectors.toMap(QihoAdvertReportSumEntity::getItemId, a -> a));

        //获取商品和标签的对应关系列表
        List<QihoItemTagEntity> itemTagEntityList = qihoItemTagMapper.findByItemIds(itemIdList);
        if (CollectionUtils.isEmpty(itemTagEntityList)){
            return;
        }

        Map<Long, List<Long>> tagIdToItemIdsMap = new HashMap<>();
        Map<Long, List<Long>> itemIdToTagIdsMap = new HashMap<>();
        // Both directions are filled in one pass; a repeated link row puts the same ID into a list
        // twice.
        dealItemAndTagMap(itemTagEntityList, tagIdToItemIdsMap, itemIdToTagIdsMap);

        //获取商品对应的类目列表
        List<QihoItemExtEntity> itemExtEntityList = qihoItemExtDAO.queryAllExtParam(itemIdList);

        Set<Long> allSecondCategoryIdList = new HashSet<>();
        Map<Long, List<Long>> categoryIdToItemIdsMap = new HashMap<>();
        Map<Long, List<Long>> itemIdToCategoryIdsMap = new HashMap<>();
        // Only items whose categoryIdList has at least two entries get a category; the set of
        // those categories also gives the numerator of the log ratio in dealWeight.
        dealItemAndCategory(itemExtEntityList, allSecondCategoryIdList, categoryIdToItemIdsMap, itemIdToCategoryIdsMap);

        //获取标签和标签类型的对应关系
        Set<Long> tagIdList = itemTagEntityList.stream().map(QihoItemTagEntity::getTagId).collect(Collectors.toSet());
        List<QihoTagEntity> tagEntityList = qihoTagMapper.findIdAndTypeId(new ArrayList<>(tagIdList));
        // toMap throws on a repeated tag ID; a tag missing from this result maps to a null type
        // and gets no categories below.
        Map<Long, Long> tagToTypeIdMap = tagEntityList.stream().collect(Collectors.toMap(BaseEntity::getId, QihoTagEntity::getTypeId));
        Set<Long> tagTypeIds = tagEntityList.stream().map(QihoTagEntity::getTypeId).collect(Collectors.toSet());

        //获取标签类型和类目对应关系
        List<QihoTagTypeCategoryEntity> tagTypeCategoryEntityList = qihoTagTypeCategoryMapper.findByTypeIds(new ArrayList<>(tagTypeIds));
        // Tag type ID to the category IDs linked to it, which are treated as first-level
        // categories.
        Map<Long, List<Long>> tagTypeToCategoryIdsMap = dealTagTypeToCategoryIdsMap(tagTypeCategoryEntityList);

        //获取所有的一级类目和二级类目对应关系，并算出最终能用到的二级类目ID
        Set<Long> categoryIds = tagTypeCategoryEntityList.stream().map(QihoTagTypeCategoryEntity::getCategoryId).collect(Collectors.toSet());
        // Loads the categories whose parent is one of the linked categories, i.e. their
        // second-level children.
        List<QihoCategoryEntity> categoryEntityList = qihoCategoryDAO.findByPids(new ArrayList<>(categoryIds));
        Map<Long, List<Long>> firstCategoryIdToSeccendIdsMap = dealFirstCategoryIdToSeccendIdsMap(categoryEntityList);

        // Collects one weight row per tag and second-level category for the batch insert.
        List<BaiqiTagCategoryWeightEntity> list = new ArrayList<>();
        //保存tagID_categoryID和权重对应关系的map，给相似度计算的时候使用
        Map<String, BigDecimal> tagWeightMap = new HashMap<>();

        for (Long tagId : tagIdList) {
            // A tag with no type, or a type with no linked categories, yields null here; deal then
            // adds nothing and the tag is skipped.
            Long tagTypeId = tagToTypeIdMap.get(tagId);
            List<Long> firstCategoryIds = tagTypeToCategoryIdsMap.get(tagTypeId);
            List<Long> secondCategoryIds = new ArrayList<>();

            deal(firstCategoryIds, firstCategoryIdToSeccendIdsMap, secondCategoryIds);
            // Keeps only children that hold recent items; the set also drops repeats when two
            // first-level categories share a child.
            Set<Long> finalSecondCategoryIds = secondCategoryIds.stream().filter(allSecondCategoryIdList::contains).collect(Collectors.toSet());

            List<Long> itemIdsByTagId = tagIdToItemIdsMap.get(tagId);
            // Distinct second-level categories across every item carrying the tag, whatever the
            // type links say; this is the log ratio's denominator.
            Set<Long> finalCategoryIds = collectFinalCategoryIds(itemIdsByTagId, itemIdToCategoryIdsMap);

            if (CollectionUtils.isNotEmpty(finalSecondCategoryIds)) {
                for (Long secondCategoryId : finalSecondCategoryIds) {
                    // Never null: finalSecondCategoryIds is a subset of allSecondCategoryIdList,
                    // and that set holds exactly this map's keys.
                    List<Long> itemIds = categoryIdToItemIdsMap.get(secondCategoryId);
                    // Items that both carry the tag and sit in this category give the share's
                    // numerator.
                    List<Long> finalItemIds = itemIdsByTagId.stream().filter(itemIds::contains).collect(Collectors.toList());
                    // Counts every tag link in the category, repeats included, and gives the
                    // share's denominator.
                    List<Long> allTagIds = dealAllTagIds(itemIds, itemIdToTagIdsMap);
                    dealWeight(finalItemIds, allTagIds, itemIdToSumMap, allSecondCategoryIdList, finalCategoryIds, list, secondCategoryId, tagId, tagWeightMap);
                }
            }
        }

        // Redis is only rewritten when at least one weight row exists, and dealSimilarity must
        // come after the loop because it reads tagWeightMap.
        if (CollectionUtils.isNotEmpty(list)) {
            baiqiTagCategoryWeightMapper.batchInsert(list);
            dealSimilarity(categoryIdToItemIdsMap, itemIdToTagIdsMap, tagWeightMap);
        }
    }

    /**
     * Concatenates tag lists without removing repeats, so an item with three tags adds three
     * entries and an untagged item adds none.
     */
    private List<Long> dealAllTagIds(List<Long> itemIds, Map<Long, List<Long>> itemIdToTagIdsMap) {
        List<Long> allTagIds = new ArrayList<>();
        for (Long itemId : itemIds) {
            List<Long> tagIds = itemIdToTagIdsMap.get(itemId);
            if (CollectionUtils.isNotEmpty(tagIds)) {
                allTagIds.addAll(tagIds);
            }
        }
        return allTagIds;
    }

    /**
     * Adds nothing unless the category has tagged items and tag links. The weight is (tagged items
     * / tag links) × ln(all categories / tag's categories) × orders / coupons, summed over the
     * tagged items in this category.
     */
    private void dealWeight(List<Long> finalItemIds, List<Long> allTagIds, Map<Long, QihoAdvertReportSumEntity> itemIdToSumMap, Set<Long> allSecondCategoryIdList, Set<Long> finalCategoryIds, List<BaiqiTagCategoryWeightEntity> list, Long secondCategoryId, Long tagId, Map<String, BigDecimal> tagWeightMap) {
        if (CollectionUtils.isNotEmpty(finalItemIds) && CollectionUtils.isNotEmpty(allTagIds)) {
            long allIssueCouponsSum = 0;
            long allOrderCountSum = 0;
            for (Long itemId : finalItemIds) {
                QihoAdvertReportSumEntity entity = itemIdToSumMap.get(itemId);
                allIssueCouponsSum += entity.getIssueCouponsSum();
                allOrderCountSum += entity.getOrderCountSum();
            }

            BigDecimal tagWeight;
            // Zero issued coupons gives weight 0 rather than dividing by zero; the row is still
            // recorded.
            if (allIssueCouponsSum == 0) {
                tagWeight = new BigDecimal(0);
            } else {
                // For example, 2 tagged items over 10 links gives 0.2, ln(8 / 2) ≈ 1.3862943611, 5
                // orders over 100 coupons gives 0.05, so the weight ≈ 0.0138629436. Each divide
                // truncates to 10 places, and a tag found in every category gets ln(1) = 0. The
                // denominator of the ratio is at least 1, because tagged items here have a
                // category.
                tagWeight = BigDecimal.valueOf(finalItemIds.size()).divide(BigDecimal.valueOf(allTagIds.size()), 10,
                        BigDecimal.ROUND_DOWN).multiply(BigDecimal.valueOf(Math.log(BigDecimal.valueOf(allSecondCategoryIdList.size()).divide(BigDecimal.valueOf(finalCategoryIds.size()), 10, BigDecimal.ROUND_DOWN).doubleValue())))
                        .divide(BigDecimal.valueOf(allIssueCouponsSum), 10, BigDecimal.ROUND_DOWN).multiply(BigDecimal.valueOf(allOrderCountSum)).setScale(10, BigDecimal.ROUND_DOWN).stripTrailingZeros();
            }
            BaiqiTagCategoryWeightEntity entity = new BaiqiTagCategoryWeightEntity();
            entity.setCategoryId(secondCategoryId);
            entity.setTagId(tagId);
            entity.setWeight(tagWeight);
            list.add(entity);
            // The same value goes into the map, keyed for the lookup in dealItemAndTagAndWeight.
            tagWeightMap.put(tagId + "_" + secondCategoryId, tagWeight);
        }
    }

    /**
     * Appends the children of each first-level category to the caller's list, repeats included; a
     * null or empty input adds nothing.
     */
    private void deal(List<Long> firstCategoryIds, Map<Long, List<Long>> firstCategoryIdToSeccendIdsMap, List<Long> secondCategoryIds) {
        if (CollectionUtils.isEmpty(firstCategoryIds)) {
            return;
        }
        for (Long firstCategoryId : firstCategoryIds) {
            List<Long> ids = firstCategoryIdToSeccendIdsMap.get(firstCategoryId);
            if (CollectionUtils.isNotEmpty(ids)) {
                secondCategoryIds.addAll(ids);
            }
        }
    }

    /**
     * Items without categories add nothing; the set removes repeats across items.
     */
    private Set<Long> collectFinalCategoryIds(List<Long> itemIdsByTagId, Map<Long, List<Long>> itemIdToCategoryIdsMap) {
        Set<Long> finalCategoryIds = new HashSet<>();
        for (Long itemId : itemIdsByTagId) {
            List<Long> ids = itemIdToCategoryIdsMap.get(itemId);
            if (CollectionUtils.isNotEmpty(ids)) {
                finalCategoryIds.addAll(ids);
            }
        }
        return finalCategoryIds;
    }

    /**
     * Parses extParam as a JSON string map, then its "categoryIdList" entry as a list of IDs, and
     * files the item under index 1. For example, [3, 17, 40] files it under 17.
     */
    private void dealItemAndCategory(List<QihoItemExtEntity> itemExtEntityList, Set<Long> allSecondCategoryIdList, Map<Long, List<Long>> categoryIdToItemIdsMap, Map<Long, List<Long>> itemIdToCategoryIdsMap) {
        for (QihoItemExtEntity entity : itemExtEntityList) {
            Map<String, String> extParam = JSON.parseObject(entity.getExtParam(), new TypeReference<Map<String, String>>() {
            });
            List<Long> categoryIds = extParam == null ? null : JSON.parseObject(extParam.get("categoryIdList"), new TypeReference<List<Long>>() {
            });
            // Paths shorter than two entries leave the item out of every category map.
            if (categoryIds != null && categoryIds.size() > 1) {
                Long categoryId = categoryIds.get(1);
                allSecondCategoryIdList.add(categoryId);

                List<Long> itemIds = categoryIdToItemIdsMap.get(categoryId);
                if (CollectionUtils.isEmpty(itemIds)) {
                    itemIds = new ArrayList<>();
                    itemIds.add(entity.getItemId());
                    categoryIdToItemIdsMap.put(categoryId, itemIds);
                } else {
                    itemIds.add(entity.getItemId());
                }

                // An item gets more than one category only if it has several ext rows.
                List<Long> secondCategoryIds = itemIdToCategoryIdsMap.get(entity.getItemId());
                if (CollectionUtils.isEmpty(secondCategoryIds)) {
                    secondCategoryIds = new ArrayList<>();
                    secondCategoryIds.add(categoryId);
                    itemIdToCategoryIdsMap.put(entity.getItemId(), secondCategoryIds);
                } else {
                    secondCategoryIds.add(categoryId);
                }
            }
        }
    }

    /**
     * Groups the link rows by type ID. The isEmpty test acts as create-on-first-use, since stored
     * lists always hold at least one ID.
     */
    private Map<Long, List<Long>> dealTagTypeToCategoryIdsMap(List<QihoTagTypeCategoryEntity> tagTypeCategoryEntityList) {
        Map<Long, List<Long>> tagTypeToCategoryIdsMap = new HashMap<>();
        for (QihoTagTypeCategoryEntity entity : tagTypeCategoryEntityList) {
            List<Long> firstCategoryIds = tagTypeToCategoryIdsMap.get(entity.getTypeId());
            if (CollectionUtils.isEmpty(firstCategoryIds)) {
                firstCategoryIds = new ArrayList<>();
                firstCategoryIds.add(entity.getCategoryId());
                tagTypeToCategoryIdsMap.put(entity.getTypeId(), firstCategoryIds);
            } else {
                firstCategoryIds.add(entity.getCategoryId());
            }
        }
        return tagTypeToCategoryIdsMap;
    }

    /**
     * Builds both tag-to-items and item-to-tags lists from the same link rows, using the same
     * create-on-first-use grouping.
     */
    private void dealItemAndTagMap(List<QihoItemTagEntity> itemTagEntityList, Map<Long, List<Long>> tagIdToItemIdsMap, Map<Long, List<Long>> itemIdToTagIdsMap) {
        for (QihoItemTagEntity entity : itemTagEntityList) {
            List<Long> itemIds = tagIdToItemIdsMap.get(entity.getTagId());
            if (CollectionUtils.isEmpty(itemIds)) {
                itemIds = new ArrayList<>();
                itemIds.add(entity.getItemId());
                tagIdToItemIdsMap.put(entity.getTagId(), itemIds);
            } else {
                itemIds.add(entity.getItemId());
            }

            List<Long> tagIds = itemIdToTagIdsMap.get(entity.getItemId());
            if (CollectionUtils.isEmpty(tagIds)) {
                tagIds = new ArrayList<>();
                tagIds.add(entity.getTagId());
                itemIdToTagIdsMap.put(entity.getItemId(), tagIds);
            } else {
                tagIds.add(entity.getTagId());
            }
        }
    }

    /**
     * Groups child category IDs under their parent ID.
     */
    private Map<Long, List<Long>> dealFirstCategoryIdToSeccendIdsMap(List<QihoCategoryEntity> categoryEntityList) {
        Map<Long, List<Long>> firstCategoryIdToSeccendIdsMap = new HashMap<>();
        for (QihoCategoryEntity entity : categoryEntityList) {
            List<Long> secondCategoryIds = firstCategoryIdToSeccendIdsMap.get(entity.getPid());
            if (CollectionUtils.isEmpty(secondCategoryIds)) {
                secondCategoryIds = new ArrayList<>();
                secondCategoryIds.add(entity.getId());
                firstCategoryIdToSeccendIdsMap.put(entity.getPid(), secondCategoryIds);
            } else {
                secondCategoryIds.add(entity.getId());
            }
        }
        return firstCategoryIdToSeccendIdsMap;
    }

    /**
     * Scores every pair of items that share a second-level category and stores the scores in a
     * symmetric map. An item in several categories has scores from all of them merged into one
     * inner map.
     */
    private void dealSimilarity(Map<Long, List<Long>> categoryIdToItemIdsMap, Map<Long, List<Long>> itemIdToTagIdsMap, Map<String, BigDecimal> tagWeightMap) {
        Set<Long> secondCategoryIds = categoryIdToItemIdsMap.keySet();

        Map<Long, Map<Long, Float>> similarityMap = new HashMap<>();
        for (Long secondCategoryId : secondCategoryIds) {
            List<Long> itemIds = categoryIdToItemIdsMap.get(secondCategoryId);
            // A category with fewer than two items has no pair to score.
            if (itemIds.size() < 2) {
                continue;
            }

            // This call also removes untagged items from itemIds in place, and that list is the
            // one stored in categoryIdToItemIdsMap.
            Map<Long, Map<Long, BigDecimal>> map = dealItemAndTagAndWeight(itemIds, itemIdToTagIdsMap, tagWeightMap, secondCategoryId);

            SimilarityUtil util = new SimilarityUtil(map);
            // The size is read after the removals, so removed items are never paired.
            int size = itemIds.size();
            // Visits each unordered pair once; three items give the pairs (0,1), (0,2) and (1,2).
            for (int i = 0; i < size - 1; i++) {
                Long itemId = itemIds.get(i);
                for (int j = i + 1; j < size; j++) {
                    Long anotherItemId = itemIds.get(j);
                    Float similarity = util.sim(itemId, anotherItemId).floatValue();
                    Map<Long, Float> itemMap = similarityMap.get(itemId);
                    // The score is written in both directions so it can be looked up from either
                    // item.
                    dealMap(itemMap, similarityMap, itemId, anotherItemId, similarity);

                    Map<Long, Float> itemMap2 = similarityMap.get(anotherItemId);
                    dealMap(itemMap2, similarityMap, anotherItemId, itemId, similarity);
                }
            }
        }

        // Replaces the whole value under the key and sets it to expire after one day.
        redisTemplate.opsForValue().set("item_similarity_key", similarityMap, 1, TimeUnit.DAYS);
    }

    private void dealMap(Map<Long, Float> itemMap, Map<Long, Map<Long, Float>> similarityMap, Long itemId, Long anotherItemId, Float similarity) {
        // MapUtils.isEmpty is also true for null, so an item's first score creates and registers
        // its inner map.
        if (MapUtils.isEmpty(itemMap)) {
            itemMap = new HashMap<>();
            itemMap.put(anotherItemId, similarity);
            similarityMap.put(itemId, itemMap);
        } else {
            itemMap.put(anotherItemId, similarity);
        }
    }

    /**
     * Builds a map of tag ID to (item ID to weight) for one category, which SimilarityUtil
     * receives. A tag with no weight for this category counts as 0.
     */
    private Map<Long, Map<Long, BigDecimal>> dealItemAndTagAndWeight(List<Long> itemIds, Map<Long, List<Long>> itemIdToTagIdsMap, Map<String, BigDecimal> tagWeightMap, Long secondCategoryId) {
        Map<Long, Map<Long, BigDecimal>> map = new HashMap<>();
        Iterator<Long> iterator = itemIds.listIterator();
        while (iterator.hasNext()) {
            Long itemId = iterator.next();
            List<Long> tagIds = itemIdToTagIdsMap.get(itemId);
            if (CollectionUtils.isEmpty(tagIds)) {
                // Removing through the iterator avoids ConcurrentModificationException and shrinks
                // the caller's list.
                iterator.remove();
                continue;
            }

            for (Long tagId : tagIds) {
                Map<Long, BigDecimal> itemToWeight = map.get(tagId);
                BigDecimal weight = tagWeightMap.get(tagId + "_" + secondCategoryId);
                weight = weight == null ? BigDecimal.valueOf(0) : weight;
                if (MapUtils.isEmpty(itemToWeight)) {
                    itemToWeight = new HashMap<>();
                    itemToWeight.put(itemId, weight);
                    map.put(tagId, itemToWeight);
                } else {
                    itemToWeight.put(itemId, weight);
                }
            }
        }
        return map;
    }

}
