/*
 * Finds items whose extension settings name adverts and a stock threshold, and sums each such
 * item's current stock across its SKUs through the remote stock service. It then stops every named
 * advert once that total falls to or below the threshold. The entry point times one pass. The pass
 * builds an item-to-rule map, an item-to-stock-ids map and a stock-id-to-count map, then combines
 * them. The instance list of pending close-log entries is filled while adverts are chosen and
 * drained as each advert's stop result is logged. Selection must therefore run before logging, and
 * the list is cleared after every pass.
 */
package com.soldatia.center.biz.job;

import cn.com.duiba.stock.service.api.dto.StockDto;
import cn.com.duiba.stock.service.api.remoteservice.RemoteStockService;
import cn.com.duiba.tuia.core.api.remoteservice.advert.RemoteAdvertStopService;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.alibaba.fastjson.JSONObject;
import com.dangdang.ddframe.job.api.JobExecutionMultipleShardingContext;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.soldatia.center.api.exception.QihoException;
import com.soldatia.center.biz.model.AdvertCloseLog;
import com.soldatia.center.common.dao.QihoItemDAO;
import com.soldatia.center.common.dao.QihoItemExtDAO;
import com.soldatia.center.common.dao.QihoItemSkuDAO;
import com.soldatia.center.common.daoh.qiho.BusinessLogMapper;
import com.soldatia.center.common.entity.BaseEntity;
import com.soldatia.center.common.entity.item.QihoItemDetailEntity;
import com.soldatia.center.common.entity.item.QihoItemEntity;
import com.soldatia.center.common.entity.item.QihoItemExtEntity;
import com.soldatia.center.common.entity.item.QihoItemSkuEntity;
import com.soldatia.center.common.entityd.qiho.BusinessLogEntity;
import com.soldatia.center.common.params.KeyPair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.StopWatch;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class ItemAdvertStopJob extends AbstractQihoSimpleElasticJob {

    @Resource
    private QihoItemExtDAO qihoItemExtDAO;
    @Resource
    private QihoItemSkuDAO qihoItemSkuDAO;
    @Resource
    private QihoItemDAO qihoItemDAO;
    @Resource
    private RemoteStockService remoteStockService;
    @Resource
    private RemoteAdvertStopService remoteAdvertStopService;
    @Resource
    private BusinessLogMapper businessLogMapper;
    /**
     * Pending log entries, one per advert id per item that reached its threshold. The list is
     * shared by the methods of one pass and emptied in the finally block of each pass.
     */
    private List<AdvertCloseLog> closeAdList = new ArrayList<>();

    private static final Logger LOGGER = LoggerFactory.getLogger(ItemAdvertStopJob.class);

    /**
     * Runs one full pass whatever the shard, then logs the elapsed milliseconds with the pass
     * outcome; FALSE means an exception ended the pass.
     */
    @Override
    protected void doProcess(JobExecutionMultipleShardingContext shardingContext) {
        LOGGER.warn("扫描阈值商品 and 停止对应广告的定时任务 start");
        StopWatch times = new StopWatch();
        times.start();
        Boolean resultBase = stopAdvertAboutItem();
        times.stop();
        LOGGER.warn("扫描阈值商品 and 停止对应广告的定时任务 end wasteTime={} result={}", times.getTime(), resultBase);
    }

    /**
     * 扫描除商品下库存值低于给定阈值时 停止广告
     *
     * @return
     */
    private Boolean stopAdvertAboutItem() {
        // An empty entity is passed as the query condition. An empty result ends the pass as
        // success without calling any remote service.
        List<QihoItemDetailEntity> qihoIt = qihoItemDAO.queryItemByStatus(new QihoItemEntity());
        if(CollectionUtils.isEmpty(qihoIt)){
            return Boolean.TRUE;
        }
        List<Long> itemIds = qihoIt.stream().map(BaseEntity::getId).collect(Collectors.toList());
        List<QihoItemExtEntity> extEntityList = qihoItemExtDAO.queryAllItemExt(itemIds);
        Map<Long, KeyPair<String, Long>> itemIdsRule = new HashMap<>();
        // Keeps only extension rows whose JSON extParam holds non-blank advertIds and threshold,
        // and records each one's rule keyed by item id. A later row for the same item overwrites
        // the earlier rule.
        List<Long> thresholdItemIds = extEntityList.stream()
                .filter(this::needStopAdvert)
                .peek(e1 -> {
                    KeyPair pair = itemIdsRule.put(e1.getItemId(), itemAboutAdvertRule(e1));
                })
                .map(QihoItemExtEntity::getItemId)
                .collect(Collectors.toList());
        if (CollectionUtils.isEmpty(thresholdItemIds) || itemIdsRule.isEmpty()) {
            return Boolean.TRUE;
        }
        List<QihoItemSkuEntity> skuEntityList = qihoItemSkuDAO.getSkuByItemIds(thresholdItemIds);
        // Groups stock ids by item while also collecting the distinct stock ids needed for one
        // batch stock query.
        Map<Long, List<Long>> itemIdWithStockIds = Maps.newHashMap();
        List<Long> stockIds = skuEntityList.stream().peek(skuEntity -> {
            Long itemId = skuEntity.getItemId();
            List<Long> stockId = itemIdWithStockIds.get(itemId);
            // An item's list is created on first sight and always receives an element at once, so
            // this check only detects a missing entry.
            if (CollectionUtils.isEmpty(stockId)) {
                stockId = new ArrayList<>();
                itemIdWithStockIds.put(itemId, stockId);
            }
            stockId.add(skuEntity.getStockId());
        }).map(QihoItemSkuEntity::getStockId).distinct().collect(Collectors.toList());
        try {
            DubboResult<List<StockDto>> dubboResult = remoteStockService.findBatchByIds(stockIds);
            // An unsuccessful call or an empty stock list throws. The catch below turns that into
            // a FALSE result with no advert stopped.
            if (dubboResult.isSuccess() && !CollectionUtils.isEmpty(dubboResult.getResult())) {
                List<StockDto> stockDtos = dubboResult.getResult();
                // toMap throws on a repeated stock id, which also ends the pass as FALSE.
                Map<Long, Long> stockIdWithNum = stockDtos.stream()
                        .collect(Collectors.toMap(StockDto::getStockID, StockDto::getStock));
                // 获取商品id下的所有库存值
                Map<Long, Long> itemIdWithAllStock = getAllStockAboutItem(itemIdWithStockIds, stockIdWithNum);
                List<Long> advertIds = getNeedStopAdvertIds(itemIdWithAllStock, itemIdsRule);
                if (CollectionUtils.isEmpty(advertIds)) {
                    return Boolean.TRUE;
                }
                // 每个广告需要单独计算结果时需要循环
                for (Long advertId : advertIds) {
                    // Each advert goes in its own single-element list so its stop result can be
                    // logged separately.
                    List<Long> list = Lists.newArrayList();
                    list.add(advertId);
                    DubboResult<Boolean> handlerResult = remoteAdvertStopService.batchStopAdvertByList(list);
                    recordBusinessLog(handlerResult, advertId);
                }
            } else {
                throw new QihoException("批量查询旺店通库存失败");
            }
            return Boolean.TRUE;
        } catch (Exception e) {
            LOGGER.error("定时任务扫描商品阈值任务error msg={}", e);
            return Boolean.FALSE;
        }finally {
            // Runs on success, early return and failure alike, so entries left over by unlogged
            // adverts do not carry into the next pass.
            closeAdList.clear();
        }
    }

    /**
     * Writes one business-log row for every pending entry whose parsed advert id matches, then
     * removes that entry. If two items named the same advert, both entries are logged against the
     * single stop call. Result 0 marks a TRUE stop result and 1 a FALSE one.
     */
    private void recordBusinessLog(DubboResult<Boolean> handlerResult, Long advertId){
        Iterator<AdvertCloseLog> it = closeAdList.iterator();
        while (it.hasNext()) {
            AdvertCloseLog advertCloseLog = it.next();
            if (Long.valueOf(advertCloseLog.getAdvertId()).equals(advertId)) {
                BusinessLogEntity businessLogEntity = new BusinessLogEntity();
                businessLogEntity.setBusinessType(1);
                businessLogEntity.setBusinessUserId("sys_operate");
                businessLogEntity.setBusinessDesc("推啊关闭广告操作的日志");
                if (handlerResult.getResult()) {
                    businessLogEntity.setBusinessResult(0);
                } else {
                    businessLogEntity.setBusinessResult(1);
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("tuia_id", advertCloseLog.getAdvertId());
                jsonObject.put("threshold",advertCloseLog.getThreshold());
                jsonObject.put("itemId",advertCloseLog.getItemId());
                businessLogEntity.setBusinessLog(jsonObject.toJSONString());
                businessLogMapper.insert(businessLogEntity);
                it.remove();
            }
        }
    }


    /**
     * A row qualifies only when both keys are present and non-blank in its JSON; the values
     * themselves are not checked here.
     */
    private boolean needStopAdvert(QihoItemExtEntity param) {
        JSONObject metaVal = JSONObject.parseObject(param.getExtParam());
        return StringUtils.isNotBlank(metaVal.getString("advertIds")) &&
                StringUtils.isNotBlank(metaVal.getString("threshold"));
    }

    /**
     * Pairs the raw comma-separated advert id text with the threshold read as a Long.
     */
    private KeyPair<String, Long> itemAboutAdvertRule(QihoItemExtEntity itemExtEntity) {
        KeyPair<String, Long> keyPair = new KeyPair<>();
        JSONObject extParam = JSONObject.parseObject(itemExtEntity.getExtParam());
        keyPair.setFirstKey(extParam.getString("advertIds"));
        keyPair.setSecondKey(extParam.getLong("threshold"));
        return keyPair;
    }

    /**
     * Sums the counts of every stock id in an item's group, treating ids absent from the stock
     * response as zero. For example, stock ids 11 and 12 with counts 3 and 2 give the item a total
     * of 5.
     */
    private Map<Long, Long> getAllStockAboutItem(Map<Long, List<Long>> itemIdWithStockIds,
                                                 Map<Long, Long> stockIdWithNum) {
        Map<Long, Long> itemIdWithAllStock = Maps.newHashMap();
        itemIdWithStockIds.entrySet().stream().forEach(e -> {
            Long itemId = e.getKey();
            Long allStock = 0l;
            for (Long stockId : e.getValue()) {
                if (null != stockIdWithNum.get(stockId)) {
                    allStock += stockIdWithNum.get(stockId);
                }
            }
            itemIdWithAllStock.put(itemId, allStock);
        });
        return itemIdWithAllStock;
    }

    /**
     * Selects rules whose item has a summed stock at or below the threshold, and queues a
     * close-log entry for each advert id of those rules. Returns the union of their advert ids
     * with duplicates removed, in first-seen order.
     */
    private List<Long> getNeedStopAdvertIds(Map<Long, Long> itemStockMap, Map<Long, KeyPair<String, Long>> itemIdsRule) {
        if (null == itemIdsRule || null == itemStockMap) {
            return new ArrayList<>();
        }
        List<List<Long>> advertIdList = itemIdsRule.entrySet().stream()
                .filter(e -> {
                    Long itemId = e.getKey();
                    Long stock = itemStockMap.get(itemId);
                    // Items with no stock group have no total and are skipped.
                    if (null == stock) {
                        return false;
                    }
                    KeyPair<String, Long> rule = e.getValue();
                    Long threshold = rule.getSecondKey();
                    // Equality counts as reached: with threshold 5, a total of 5 selects the item
                    // and a total of 6 does not.
                    if (threshold >= stock) {
                        String advertIdStr = rule.getFirstKey();
                        // Log entries keep the raw split text; conversion to Long happens later in
                        // advertStrToLongList.
                        String[] advertIdStrs = advertIdStr.split(",");
                        for(String idStr : advertIdStrs){
                            AdvertCloseLog log = new AdvertCloseLog();
                            log.setAdvertId(idStr);
                            log.setItemId(itemId);
                            log.setThreshold(threshold);
                            closeAdList.add(log);
                        }
                    }
                    return threshold >= stock;
                })
                .map(this::advertStrToLongList)
                .collect(Collectors.toList());
        List<Long> advertIds = new ArrayList<>();
        for (List<Long> advertId : advertIdList) {
            advertIds.addAll(advertId);
        }
        return advertIds.stream().distinct().collect(Collectors.toList());
    }

    /**
     * Splits the advert id text on commas and parses each part with Long.valueOf. A part that is
     * not a plain number throws, ending the pass as FALSE before any advert is stopped.
     */
    private List<Long> advertStrToLongList(Map.Entry<Long, KeyPair<String, Long>> pairEntry) {
        String advertIdStr = pairEntry.getValue().getFirstKey();
        String[] advertIdStrs = advertIdStr.split(",");
        return Stream.of(advertIdStrs).map(Long::valueOf).collect(Collectors.toList());
    }
}
