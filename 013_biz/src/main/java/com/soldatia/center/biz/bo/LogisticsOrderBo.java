/*
 * Pulls pending shipment records from an ERP or from the EDB API service, turns them into
 * logistics orders through LogisticsOrderService, and hands batch sign-off to a background task.
 * The ERP path parses each JSON reply with getLogisticsOrderDtoList, creates orders, then posts
 * the acknowledgements the service returns back to the ERP. It repeats until a pull comes back
 * empty or fails. The EDB path pages through a time window instead. The Spring context captured by
 * setApplicationContext supplies the runnable bean that batchSignOrder queues.
 */
package com.soldatia.center.biz.bo;

import com.alibaba.dubbo.common.utils.CollectionUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.soldatia.center.api.dto.logistics.ErpLogisticsSyncAckDto;
import com.soldatia.center.api.dto.logistics.ErpLogisticsSyncDto;
import com.soldatia.center.api.dto.logistics.LogisticsOrderDto;
import com.soldatia.center.api.enums.ErpErrorCodeReturnEnum;
import com.soldatia.center.api.enums.LogisticsNameEnum;
import com.soldatia.center.biz.runnable.LogisticsOrderSignRunnable;
import com.soldatia.center.biz.service.EdbApiService;
import com.soldatia.center.biz.service.LogisticsOrderService;
import com.soldatia.center.common.util.AppLogUtil;
import com.soldatia.center.common.util.ERPClientUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.annotation.Resource;

import org.apache.commons.collections.ListUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Service;

@Service
public class LogisticsOrderBo implements ApplicationContextAware {

    private static final Logger LOG = LoggerFactory.getLogger(LogisticsOrderBo.class);

    /**
     * ERP系统物流同步查询每次查询条数 100
     */
    private static final String QUERY_ERP_LOGISTICS_SYNC_LIMIT = "100";

    /**
     * 是否支持部分发货
     */
    private static final String IS_PART_SYNC_ABLE = "0";

    private ApplicationContext context;

    @Autowired
    private LogisticsOrderService logisticsOrderService;

    @Resource
    private ExecutorService executorService;

    @Resource
    private EdbApiService edbApiService;

    /**
     * 拉取 erp订单信息，并创建物流订单
     */
    public void erpLogisticsSyncQuery(){
        // Each pass sends the same parameters with no page counter, so progress depends on what
        // the ERP returns next. The loop ends only when the parsed list is empty or the request
        // throws. A blank, malformed or non-success reply also ends it, because
        // getLogisticsOrderDtoList turns those into an empty list.
        while(true){
            Map<String, String> params = Maps.newHashMap();
            params.put("shop_no", ERPClientUtil.getShopNo());
            params.put("limit", QUERY_ERP_LOGISTICS_SYNC_LIMIT);
            params.put("is_part_sync_able",IS_PART_SYNC_ABLE);

            String logisticsJson = null;
            Boolean brokenStatus = false;
            List<ErpLogisticsSyncDto> list = null ;
            try{
                logisticsJson = ERPClientUtil.execute(ERPClientUtil.getLogisticsSyncUrl(), params);
                list = getLogisticsOrderDtoList(logisticsJson);

                if(CollectionUtils.isEmpty(list)) {
                    LOG.info("ERP系统同步物流信息完成。无待同步物流信息");
                    brokenStatus = true;
                }
            }catch (Exception e){
                LOG.error("ERP系统同步物流信息失败，发送请求失败",e);
                brokenStatus = true;
            }
            if(brokenStatus){
                break;
            }else{

                List<ErpLogisticsSyncAckDto> listReurn = logisticsOrderService.createLogisticsOrderBatch(list);//创建物流订单并返回需要ERP系统处理的订单信息

                if(CollectionUtils.isNotEmpty(listReurn)){
                    Map<String, String> returnParams = Maps.newHashMap();
                    returnParams.put("logistics_list", JSON.toJSONString(listReurn));
                    try{
                        // A failed acknowledgement is logged and the loop moves on to the next
                        // pull. The two-second pause runs only after a successful acknowledgement,
                        // so passes with nothing to acknowledge repeat at once.
                        ERPClientUtil.execute(ERPClientUtil.getLogisticsAckUrl(), returnParams);
                        Thread.sleep(2000l);
                    }catch (Exception e){
                        LOG.error("返回ERP系统同步物流信息处理结果，请求失败",e);
                    }
                }
            }
        }
    }

    /**
     * 拉取电商宝物流订单信息，并创建物流订单
     * 9点时拉取前14小时至当前的订单，其余时间拉取前一个半小时至当前的订单
     */
    public void edbErpLogisticsSyncQuery() {
        int pageNo = 1;
        SimpleDateFormat fd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String endTime = fd.format(calendar.getTime());
        // Example: at 09:05 the window is 19:05 the previous day to 09:05; at 15:20 it is 13:50 to
        // 15:20.
        if(hour == 9){
            calendar.add(Calendar.HOUR, -14);
        }else {
            calendar.add(Calendar.HOUR, -1);
            calendar.add(Calendar.MINUTE, -30);
        }
        String beginTime = fd.format(calendar.getTime());
        // Pages start at 1 and advance until a page comes back empty; the acknowledgement list
        // from createLogisticsOrderBatch is ignored on this path.
        while (true){
            List<ErpLogisticsSyncDto> items = edbApiService.edbTradeGet(pageNo, QUERY_ERP_LOGISTICS_SYNC_LIMIT, beginTime, endTime);
            if (CollectionUtils.isEmpty(items)) {
                break;
            }
            logisticsOrderService.createLogisticsOrderBatch(items);
            pageNo++;
        }
    }

    /**
     * Returns an empty list for a blank reply, a non-success code, a missing or empty trades
     * array, or any parse error, which is logged as a warning. In those cases the list is the
     * shared unmodifiable empty list, so callers must not add to it.
     */
    public List<ErpLogisticsSyncDto> getLogisticsOrderDtoList(String logisticsJson){

        List<ErpLogisticsSyncDto> list = Lists.newArrayList();
        try{
            if(StringUtils.isBlank(logisticsJson)){
                return ListUtils.EMPTY_LIST;
            }
            JSONObject json = JSON.parseObject(logisticsJson);
            String code = json.getString("code");
            if(!StringUtils.equals(code, ErpErrorCodeReturnEnum.SUCCESS.getCode())){
                return ListUtils.EMPTY_LIST;
            }

            JSONArray temp = JSON.parseArray(json.get("trades").toString());
            if(CollectionUtils.isEmpty(temp)){
                return ListUtils.EMPTY_LIST;
            }
            for(int j=0;j<temp.size();j++){
                JSONObject t = temp.getJSONObject(j);
                ErpLogisticsSyncDto queryLogisticsReturnDto = (ErpLogisticsSyncDto)JSON.toJavaObject(t, ErpLogisticsSyncDto.class);
                // A name with no matching enum leaves the logistics code as parsed from the JSON.
                LogisticsNameEnum logisticsName = LogisticsNameEnum.getByName(queryLogisticsReturnDto.getLogisticsName());
                if(logisticsName != null){
                    queryLogisticsReturnDto.setLogisticsCode(logisticsName.getCode());
                }
                list.add(queryLogisticsReturnDto);
            }
            return list;
        }catch (Exception e){
            AppLogUtil.warn(LOG,"同步物流订单失败",new Object[]{e});
            return ListUtils.EMPTY_LIST;
        }
    }

    //批量签收物流订单
    public Integer batchSignOrder(String progressKey , List<LogisticsOrderDto> paramList){
        LogisticsOrderSignRunnable runnable = context.getBean(LogisticsOrderSignRunnable.class);
        runnable.setProgressKey(progressKey);
        runnable.setParams(paramList);
        // enableFilter runs on the calling thread after the params are set, so the count is
        // returned before the task runs; the signing outcome is not reported here.
        int enableCount = runnable.enableFilter();
        executorService.submit(runnable);
        return enableCount;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        this.context = applicationContext;
    }

}
