/*
 * Keeps the remote stock service in step with order and ERP quantities. returnSkuStockByOrderId
 * gives back an order's item quantities in one batch increase and throws if the remote call fails.
 * The two sync entry points take stock snapshots from a feed (EdbItemStockResponse keyed by bar
 * code, ErpStock keyed by spec number). They load the matching local SKUs, two committed-quantity
 * maps and the current remote stock, then compute per SKU the change that moves the remote figure
 * to the target. They do not apply changes themselves: the caller's increaseStock and
 * decreaseStock lists are filled with UpdateStockReqDto entries for the caller to submit.
 */
package com.soldatia.center.biz.service.impl.order;

import cn.com.duiba.stock.service.api.dto.StockDto;
import cn.com.duiba.stock.service.api.dto.UpdateStockReqDto;
import cn.com.duiba.stock.service.api.remoteservice.RemoteStockBackendService;
import cn.com.duiba.stock.service.api.remoteservice.RemoteStockService;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.soldatia.center.api.exception.QihoException;
import com.soldatia.center.biz.model.EdbItemStockResponse;
import com.soldatia.center.biz.model.ErpStock;
import com.soldatia.center.biz.service.impl.OrderStockService;
import com.soldatia.center.common.daoh.qiho.QihoItemSkuMapper;
import com.soldatia.center.common.daoh.qiho.QihoOrderItemInfoMapper;
import com.soldatia.center.common.entityd.qiho.QihoItemSkuEntity;
import com.soldatia.center.common.entityd.qiho.QihoOrderItemInfoEntity;
import com.soldatia.center.common.enums.InnerLogTypeEnum;
import com.soldatia.center.common.log.InnerLog;
import com.soldatia.center.common.util.AppLogUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Function:          订单库存
 */
@Service
public class OrderStockServiceImpl implements OrderStockService {

    private static final Logger logger = LoggerFactory.getLogger(OrderStockServiceImpl.class);

    @Autowired
    private QihoOrderItemInfoMapper qihoOrderItemInfoMapper;

    @Autowired
    private RemoteStockBackendService remoteStockBackendService;
    @Autowired
    QihoItemSkuMapper qihoItemSkuMapper;

    @Autowired
    private RemoteStockService remoteStockService;

    /**
     * Each order item line becomes one increase request for its stock id, with its quantity
     * narrowed to int, and all requests go out in one batch call. An order with no item lines
     * still sends an empty batch. A failed result is logged and turned into a QihoException, so a
     * returned result is always a successful one.
     */
    @Override
    public DubboResult<Boolean> returnSkuStockByOrderId(String orderId) {
        //查询子订单关联的 物料关联关系
        List<QihoOrderItemInfoEntity> list = qihoOrderItemInfoMapper.selectQihoOrderItemInfosByOrderId(orderId);
        List<UpdateStockReqDto> increateList = Lists.newArrayList();
        /**
         * 调用库存approach 做库存回溯
         */
        DubboResult<Boolean> result;
        //1.返还库存
        for (QihoOrderItemInfoEntity qihoOrderItemInfo:list) {
            UpdateStockReqDto reqDto = new UpdateStockReqDto();
            reqDto.setStockId(qihoOrderItemInfo.getStockId());
            reqDto.setStock(qihoOrderItemInfo.getQuantity().intValue());
            increateList.add(reqDto);
        }
        result = remoteStockBackendService.increaseItemStockBatch(increateList);
        if(!result.isSuccess()){
            AppLogUtil.warn(logger, "订单{}:库存返还失败!", orderId);
            throw new QihoException("库存返还失败!");
        }
        return result;
    }

    @Override
    public void handleEdbErpStocks(List<UpdateStockReqDto> increaseStock, List<UpdateStockReqDto> decreaseStock, List<EdbItemStockResponse> responses) {

        List<String> paramSkuNos = responses.stream().map(EdbItemStockResponse::getBarCode).collect(Collectors.toList());
        List<QihoItemSkuEntity> qihoItemSkus =  qihoItemSkuMapper.selectALLItemSku(paramSkuNos);
        if(qihoItemSkus.isEmpty()){
            return;
        }
        // Each map goes from sku no to a row whose "quantity" entry is read as a committed count;
        // the two counts are added together and subtracted from the feed's figure.
        Map<String, Map<String, BigDecimal>> erpQ = qihoItemSkuMapper.selectErpOrderQuantityBySkuNo(paramSkuNos);
        Map<String, Map<String, BigDecimal>> ordQ = qihoItemSkuMapper.selectOrderQuantityBySkuNo(paramSkuNos);
        List<Long> stockIds = toConvertStockIds(qihoItemSkus);
        // One batch lookup covers every matched SKU's stock id. toConvertMap turns the result into
        // a map, so SKUs that are missing on the remote side fail the containsKey check below.
        DubboResult<List<StockDto>> stockDs = remoteStockService.findBatchByIds(stockIds);
        Map<String,QihoItemSkuEntity> qihoItemSkuMap = toConvertSkuMap(qihoItemSkus);
        Map<Long,StockDto> stockMaps = toConvertMap(stockDs);

        for(EdbItemStockResponse stock: responses){
            QihoItemSkuEntity sku = qihoItemSkuMap.get(stock.getBarCode());
            // Bar codes with no local SKU or no remote stock are ignored.
            if(sku == null || !stockMaps.containsKey(sku.getStockId())){
                continue;
            }
            handlerEdbErpStock(increaseStock, decreaseStock, erpQ, ordQ, stockMaps, stock, sku);
        }
    }

    @Override
    public void handlerErpStocks(List<UpdateStockReqDto> increaseStock, List<UpdateStockReqDto> decreaseStock, List<ErpStock> stocks) {

        List<String> paramSkuNo = toConvert(stocks);
        List<QihoItemSkuEntity> qihoItemSkus =  qihoItemSkuMapper.selectALLItemSku(paramSkuNo);
        if(qihoItemSkus.isEmpty()){
            return;
        }
        Map<String, Map<String, BigDecimal>> erpQ = qihoItemSkuMapper.selectErpOrderQuantityBySkuNo(paramSkuNo);
        Map<String, Map<String, BigDecimal>> ordQ = qihoItemSkuMapper.selectOrderQuantityBySkuNo(paramSkuNo);
        List<Long> stockIds = toConvertStockIds(qihoItemSkus);
        DubboResult<List<StockDto>> stockDs = remoteStockService.findBatchByIds(stockIds);
        Map<String,QihoItemSkuEntity> qihoItemSkuMap = toConvertSkuMap(qihoItemSkus);
        Map<Long,StockDto> stockMaps = toConvertMap(stockDs);

        for(ErpStock stock: stocks){
            QihoItemSkuEntity sku = qihoItemSkuMap.get(stock.getSpecNo());
            if(sku == null || !stockMaps.containsKey(sku.getStockId())){
                continue;
            }
            handlerErpStock(increaseStock, decreaseStock, erpQ, ordQ, stockMaps, stock, sku);
        }
    }

    /**
     * The target remote stock is sellStock minus the erpQ and ordQ quantities, and creaseNum is
     * the change needed to reach it. Example: sellStock 50, erp 5 and order 10 give quantity 15
     * and a target of 35; with remote stock 40, creaseNum is -5, so a decrease of 5 is queued.
     */
    private void handlerEdbErpStock(List<UpdateStockReqDto> increaseStock, List<UpdateStockReqDto> decreaseStock, Map<String, Map<String, BigDecimal>> erpQ, Map<String, Map<String, BigDecimal>> ordQ, Map<Long, StockDto> stockMaps, EdbItemStockResponse stock, QihoItemSkuEntity sku) {
        long erpNum = 0L;
        long orderNum = 0L;
        String paramSkuNo = stock.getBarCode();
        if(erpQ.get(paramSkuNo)!=null){
            erpNum = erpQ.get(paramSkuNo).get("quantity").longValue();
        }
        if(ordQ.get(paramSkuNo)!=null){
            orderNum = ordQ.get(paramSkuNo).get("quantity").longValue();
        }
        long quantity = erpNum + orderNum;
        long totalSkuNum = stock.getSellStock() - quantity;
        long creaseNum = 0;
        long stockId = sku.getStockId();
        long remoteStock = stockMaps.get(stockId).getStock();
        // A negative target means more units are committed than the feed reports. The else branch
        // then sets creaseNum to minus the whole remote stock, so the remote figure is brought to
        // zero. Example: sellStock 10, quantity 15 and remote 40 give creaseNum -40.
        if(totalSkuNum>=0){
            creaseNum = totalSkuNum - remoteStock;
        }else {
            creaseNum -= remoteStock;
            logger.warn("库存{}出现超卖,请检查库存，库存已置为0",stockId);
        }
        // Logged before the zero check, so every matched SKU leaves a SYNC_STOCK_RULE record even
        // when nothing changes.
        syncEdbStockLog(stock, quantity, creaseNum, remoteStock);
        if(creaseNum == 0){
            return;
        }

        UpdateStockReqDto updateStockReqDto = new UpdateStockReqDto();
        updateStockReqDto.setStockId(stockId);
        // The request carries only the size of the change; the list it is added to carries the
        // direction.
        updateStockReqDto.setStock(Math.abs(creaseNum));
        // Before queuing, notExist looks in the chosen list for an entry with the same stock id,
        // and the request is dropped if one is found.
        if(creaseNum>0&&notExist(updateStockReqDto, increaseStock)){
            increaseStock.add(updateStockReqDto);
        }else if(creaseNum<0&&notExist(updateStockReqDto, decreaseStock)){
            decreaseStock.add(updateStockReqDto);
        }

    }

    /**
     * Linear scan that compares stock ids with ==; it returns true for an empty list.
     */
    private boolean notExist(UpdateStockReqDto updateStockReqDto, List<UpdateStockReqDto> list) {

        for(UpdateStockReqDto stockReqDto:list){
            if(stockReqDto.getStockId()==updateStockReqDto.getStockId()){
                return false;
            }
        }
        return true;
    }

    /**
     * Same arithmetic as handlerEdbErpStock, using ErpStock stockNum as the feed figure and spec
     * number as the key. Every non-zero change is appended without a duplicate check, so spec
     * numbers sharing a stock id produce several requests.
     */
    private void handlerErpStock(List<UpdateStockReqDto> increaseStock, List<UpdateStockReqDto> decreaseStock, Map<String, Map<String, BigDecimal>> erpQ, Map<String, Map<String, BigDecimal>> ordQ, Map<Long, StockDto> stockMaps, ErpStock stock, QihoItemSkuEntity sku) {
        long erpNum = 0L;
        long orderNum = 0L;
        if(erpQ.get(stock.getSpecNo())!=null){
            erpNum = erpQ.get(stock.getSpecNo()).get("quantity").longValue();
        }
        if(ordQ.get(stock.getSpecNo())!=null){
            orderNum = ordQ.get(stock.getSpecNo()).get("quantity").longValue();
        }
        long quantity = erpNum + orderNum;
        long totalSkuNum = stock.getStockNum() - quantity;
        long creaseNum = 0;
        long stockId = sku.getStockId();
        long remoteStock = stockMaps.get(stockId).getStock();
        if(totalSkuNum>=0){
            creaseNum = totalSkuNum - remoteStock;
        }else {
            creaseNum -= remoteStock;
            logger.warn("库存{}出现超卖,请检查库存，库存已置为0",stockId);
        }
        syncStockLog(stock, quantity, creaseNum, remoteStock);
        if(creaseNum == 0){
            return;
        }

        UpdateStockReqDto updateStockReqDto = new UpdateStockReqDto();
        updateStockReqDto.setStockId(stockId);
        updateStockReqDto.setStock(Math.abs(creaseNum));
        if(creaseNum>0){
            increaseStock.add(updateStockReqDto);
        }else if(creaseNum<0){
            decreaseStock.add(updateStockReqDto);
        }

    }

    /**
     * Writes the feed figure, committed quantity, remote stock and computed change as JSON under
     * SYNC_STOCK_RULE. syncStockLog below writes the same keys for ErpStock; here the bar code is
     * stored under specNo.
     */
    private void syncEdbStockLog(EdbItemStockResponse stock, long quantity, long creaseNum, long remoteStock) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("specNo",stock.getBarCode());
        jsonObject.put("syncStock",stock.getSellStock());
        jsonObject.put("quantity",quantity);
        jsonObject.put("systemStock",remoteStock);
        jsonObject.put("creaseNum",creaseNum);
        InnerLog.log(InnerLogTypeEnum.SYNC_STOCK_RULE,jsonObject.toJSONString());
    }

    private void syncStockLog(ErpStock stock, long quantity, long creaseNum, long remoteStock) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("specNo",stock.getSpecNo());
        jsonObject.put("syncStock",stock.getStockNum());
        jsonObject.put("quantity",quantity);
        jsonObject.put("systemStock",remoteStock);
        jsonObject.put("creaseNum",creaseNum);
        InnerLog.log(InnerLogTypeEnum.SYNC_STOCK_RULE,jsonObject.toJSONString());
    }

    /**
     * Keyed by sku no; if two SKUs share a sku no, the later one in the list replaces the earlier.
     */
    private Map<String, QihoItemSkuEntity> toConvertSkuMap(List<QihoItemSkuEntity> qihoItemSkus) {
        Map<String, QihoItemSkuEntity> result = new HashMap<String,QihoItemSkuEntity>();
        for (QihoItemSkuEntity itemSkus: qihoItemSkus) {
            result.put(itemSkus.getSkuNo(), itemSkus);
        }

        return result;
    }

    /**
     * One id per SKU in list order, duplicates kept, and passed as is to the batch lookup.
     */
    private List<Long> toConvertStockIds(List<QihoItemSkuEntity> qihoItemSkus) {
        List<Long> result = new ArrayList<Long>();
        for (QihoItemSkuEntity itemSkus: qihoItemSkus) {
            result.add(itemSkus.getStockId());
        }
        return result;
    }

    /**
     * Keyed by the remote StockDto id. Only a null result list counts as missing and yields an
     * empty map, in which case every response is skipped by the callers' containsKey check.
     */
    private Map<Long, StockDto> toConvertMap(DubboResult<List<StockDto>> stockDs) {

        Map<Long, StockDto> result = new HashMap<Long, StockDto>();
        List<StockDto> list = stockDs.getResult();
        if (list == null) {
            logger.warn("库存批量查询无结果");
            return result;
        }
        for (StockDto stockDto:list) {
            result.put(stockDto.getStockID(), stockDto);
        }

        return result;
    }

    /**
     * Null or blank spec numbers are dropped so they never reach the SKU query; the rest keep feed
     * order, duplicates included.
     */
    private List<String> toConvert(List<ErpStock> stocks) {

        List<String> result = new ArrayList<String>();
        for (ErpStock stock:stocks) {
            if(StringUtils.isNotBlank(stock.getSpecNo()))
            result.add(String.valueOf(stock.getSpecNo()));
        }
        return result;
    }


}
