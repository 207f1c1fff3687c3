/*
 * Connects the Bird express-tracking platform to local logistics records by translating carrier
 * codes, subscribing waybills, querying traces and writing states onto logistics orders. Each path
 * first resolves a code through expressBirdService.findByBaiqiLogisticsCode for the Bird platform.
 * The push handler maps Bird's code back to a local logistics company. Subscription and queries
 * instead turn the local code into Bird's code. dealPostOrders stores each waybill before
 * subscribing it, queryStatus feeds its result into dealExpressBirdStatus2, and one static rate
 * limiter paces every subscription request.
 */
package com.soldatia.center.biz.bo;

import com.google.common.collect.Lists;
import com.google.common.util.concurrent.RateLimiter;
import com.soldatia.center.api.dto.logistics.LogisticsOrderDto;
import com.soldatia.center.api.dto.logistics.LogisticsProcessDto;
import com.soldatia.center.api.enums.ExpressBirdLogisticsStatusEnum;
import com.soldatia.center.api.enums.ExpressBirdOrderStatusEnum;
import com.soldatia.center.api.enums.logistics.LogisticsExpressPlatformEnum;
import com.soldatia.center.biz.bo.domain.LogisticsOrderDo;
import com.soldatia.center.biz.service.LogisticsOrderService;
import com.soldatia.center.biz.service.logistics.ExpressBirdService;
import com.soldatia.center.biz.service.logistics.LogisticsService;
import com.soldatia.center.biz.service.logistics.LogisticsSubscribeService;
import com.soldatia.center.common.entity.logistics.LogisticsOrderEntity;
import com.soldatia.center.common.entityd.qiho.logistics.BaiqiExpressCodeMappingEntity;
import com.soldatia.center.common.entityd.qiho.logistics.BaiqiLogisticsEntity;
import com.soldatia.center.common.entityd.qiho.logistics.BaiqiLogisticsSubscribeEntity;
import com.soldatia.center.common.params.kuaidiniao.ExpressResult;
import com.soldatia.center.common.params.kuaidiniao.ExpressResultItem;
import com.soldatia.center.common.util.ExpressBirdUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 快递鸟
 */
@Service
public class ExpressBirdBo {

    private static final Logger LOGGER = LoggerFactory.getLogger(ExpressBirdBo.class);

    @Resource
    private ExpressBirdService expressBirdService;
    @Resource
    private LogisticsService logisticsService;
    @Resource
    private LogisticsOrderService logisticsOrderService;
    @Resource
    private LogisticsSubscribeService subscribeService;

    /**
     * Static, so all callers share one budget of 30 permits per second; the 1-second warm-up ramps
     * the rate up to that figure rather than starting at full speed.
     */
    private static RateLimiter rateLimiter = RateLimiter.create(30, 1, TimeUnit.SECONDS);


    /**
     * 快递鸟推送状态信息，处理状态
     */
    public boolean dealExpressBirdStatus(String code, String postId, String status) {
        LOGGER.info("快递鸟 推送信息：快递公司编码：{} ， 快递单号: {} ，快递单当前状态: {}", code, postId, status);
        LogisticsOrderDto dto = new LogisticsOrderDto();
        // When the state has no enum entry, the raw state string itself becomes the status text.
        ExpressBirdLogisticsStatusEnum expressBirdLogisticsStatusEnum = ExpressBirdLogisticsStatusEnum.getByState(status);
        if (expressBirdLogisticsStatusEnum != null) {
            dto.setLogisticsStatus(expressBirdLogisticsStatusEnum.getDesc());
        } else {
            dto.setLogisticsStatus(status);
        }
        // Only states that map to an order status reach the database; any other state falls
        // through to the final return true without an update.
        ExpressBirdOrderStatusEnum orderStatusEnum = ExpressBirdOrderStatusEnum.getByExpressBird(status);
        if (orderStatusEnum != null) {
            dto.setOrderStatus(orderStatusEnum.getStatus());
            dto.setPostId(postId);
            // The pushed code is Bird's own carrier code, so it is looked up to find the local
            // logistics company id; a missing mapping or company returns false.
            BaiqiExpressCodeMappingEntity codeMappingEntity = expressBirdService.findByBaiqiLogisticsCode(code, LogisticsExpressPlatformEnum.BIRD.getCode());
            if (codeMappingEntity == null) {
                LOGGER.error("快递鸟推送的快递公司代码表中不存在:{}", code);
                return false;
            }
            BaiqiLogisticsEntity baiqiLogisticsEntity = logisticsService.findById(codeMappingEntity.getLogisticsId());
            if (baiqiLogisticsEntity == null) {
                LOGGER.error("快递鸟推送的快递公司所映射的百奇物流公司不存在:{}", codeMappingEntity.getLogisticsId());
                return false;
            }
            // The order is updated under the local logistics code, not the code Bird pushed.
            dto.setLogisticsCode(baiqiLogisticsEntity.getLogisticsCode());
            logisticsOrderService.update(dto);
            return true;
        }
        return true;
    }

    public void dealPostOrders(List<LogisticsOrderDo> list) {
        // Splits the input into consecutive groups of 30, so 65 orders give groups of 30, 30 and
        // 5, each handled item by item in order.
        List<List<LogisticsOrderDo>> groupList = Lists.partition(list, 30);
        for (List<LogisticsOrderDo> listItem : groupList) {
            for (LogisticsOrderDo item : listItem) {
                BaiqiExpressCodeMappingEntity expressLogisticsEntity = expressBirdService.findByBaiqiLogisticsCode(item.getLogisticsCode(), LogisticsExpressPlatformEnum.BIRD.getCode());
                // Orders whose carrier has no Bird mapping are logged and skipped, so they are
                // neither stored nor subscribed.
                if (expressLogisticsEntity == null) {
                    LOGGER.error("在快递鸟对应的物流中不存在百奇快递公司代码:{},{}", item.getLogisticsCode(), item.getPostId());
                    continue;
                }
                BaiqiLogisticsSubscribeEntity subscribeEntity = new BaiqiLogisticsSubscribeEntity();
                subscribeEntity.setLogisticsCode(item.getLogisticsCode());//  百奇物流编码
                subscribeEntity.setExpressPlatform(LogisticsExpressPlatformEnum.BIRD.getName());//快递类型
                subscribeEntity.setPostId(item.getPostId());//快递运单
                // Saved while the entity still holds the local logistics code.
                saveOrder(subscribeEntity);//入库
                // Blocks until the shared limiter grants a permit, which keeps subscription
                // requests to about 30 per second.
                rateLimiter.acquire();
                // Swaps in Bird's carrier code for the subscription request; the same entity is
                // then passed to changeLogisticsSubscribe.
                subscribeEntity.setLogisticsCode(expressLogisticsEntity.getLogisticsCode());
                postOrder(subscribeEntity);//订阅到快递鸟
            }
        }
    }

    /**
     * 记录运单信息
     */
    private void saveOrder(BaiqiLogisticsSubscribeEntity subscribeEntity) {
        // Deduplicates by waybill number alone: a count of zero inserts, and any existing row is
        // left untouched.
        int count = subscribeService.countLogisticsSubscribe(subscribeEntity.getPostId());
        if (count <= 0) {
            subscribeService.insertLogisticsSubscribe(subscribeEntity);
        }
    }

    /**
     * 运单加入快递鸟
     */
    private void postOrder(BaiqiLogisticsSubscribeEntity subscribeEntity) {
        boolean flag = ExpressBirdUtil.postOrder(subscribeEntity.getLogisticsCode(), subscribeEntity.getPostId());
        // The subscription record changes only when the platform call reports success; a failed
        // call leaves the row as saved.
        if (flag) {
            subscribeService.changeLogisticsSubscribe(subscribeEntity);
        }
    }

    /**
     * 即时查询运单轨迹
     */
    public List<LogisticsProcessDto> queryWaybillTrace(String logisticsCode, String postId) {
        // A blank waybill number returns an empty list without calling the platform.
        if (StringUtils.isBlank(postId)) {
            return Collections.emptyList();
        }
        LOGGER.info("快递鸟 即时查询：快递公司编码：{} ， 快递单号: {} ", logisticsCode, postId);
        BaiqiExpressCodeMappingEntity expressLogisticsEntity = expressBirdService.findByBaiqiLogisticsCode(logisticsCode, LogisticsExpressPlatformEnum.BIRD.getCode());
        if (expressLogisticsEntity == null) {
            LOGGER.error("获取不到快递鸟物流公司信息");
            return Collections.emptyList();
        }
        // Stays null unless the query yields at least one trace, so the caller gets null when the
        // result is null, has no traces, or the call throws before the loop.
        List<LogisticsProcessDto> resultList = null;
        try {
            ExpressResult result = ExpressBirdUtil.queryWaybillTrace(expressLogisticsEntity.getLogisticsCode(), postId);
            if (result != null && CollectionUtils.isNotEmpty(result.getTraces())) {
                List<ExpressResultItem> list = result.getTraces();
                resultList = Lists.newArrayListWithCapacity(list.size());
                for (ExpressResultItem item : list) {
                    LogisticsProcessDto logisticsProcessDto = new LogisticsProcessDto();
                    logisticsProcessDto.setWaybillNo(postId);
                    // Each trace's accept time is formatted as yyyy-MM-dd HH:mm:ss and paired with
                    // its station text, keeping the platform's trace order.
                    logisticsProcessDto.setUploadTime(DateFormatUtils.format(item.getAcceptTime(), "yyyy-MM-dd HH:mm:ss"));
                    logisticsProcessDto.setProcessInfo(item.getAcceptStation());
                    resultList.add(logisticsProcessDto);
                }
            }
        } catch (Exception e) {
            // The exception is logged and swallowed, and whatever list was built so far is still
            // returned.
            LOGGER.warn("快递鸟运单走件流程异常， postId = " + postId, e);
        }
        return resultList;
    }


    /**
     * 即时查询运单状态，并据此修复订单物流状态
     */
    public void queryStatus(String logisticsCode, String postId, String orderId) {
        // Default state, passed on when the platform returns nothing or the call fails.
        String status = "404";
        if (StringUtils.isBlank(postId)) {
            status = "404";
        }
        LOGGER.info("快递鸟 修复 即时查询：快递公司编码：{} ， 快递单号: {} ", logisticsCode, postId);
        BaiqiExpressCodeMappingEntity expressLogisticsEntity = expressBirdService.findByBaiqiLogisticsCode(logisticsCode, LogisticsExpressPlatformEnum.BIRD.getCode());
        if (expressLogisticsEntity == null) {
            LOGGER.error("获取不到快递鸟物流公司信息");
            return;
        }
        try {
            // Queries with Bird's carrier code, while the later update receives the caller's local
            // code.
            ExpressResult result = ExpressBirdUtil.queryWaybillTrace(expressLogisticsEntity.getLogisticsCode(), postId);
            if (result != null) {
                // Takes the extended state; a null result keeps the default.
                status = result.getStateEx();
            }
            LOGGER.info("快递鸟 查询 {}", result);
        } catch (Exception e) {
            LOGGER.warn("快递鸟运单走件流程异常， postId = " + postId, e);
        }
        // Runs even after a failed query, so the default state goes through the same mapping as
        // any other value.
        dealExpressBirdStatus2(logisticsCode, postId, status, orderId);
    }


    /**
     * 快递鸟状态修复，按订单更新物流状态
     */
    public boolean dealExpressBirdStatus2(String code, String postId, String status, String orderId) {
        LOGGER.info("快递鸟 修复 推送信息：快递公司编码：{} ， 快递单号: {} ，快递单当前状态: {}", code, postId, status);
        LogisticsOrderEntity entity = new LogisticsOrderEntity();
        // Status text follows the same rule as dealExpressBirdStatus: the enum description when
        // the state is known, the raw state otherwise.
        ExpressBirdLogisticsStatusEnum expressBirdLogisticsStatusEnum = ExpressBirdLogisticsStatusEnum.getByState(status);
        if (expressBirdLogisticsStatusEnum != null) {
            entity.setLogisticsStatus(expressBirdLogisticsStatusEnum.getDesc());
        } else {
            entity.setLogisticsStatus(status);
        }
        // No carrier mapping is looked up here: the given code is stored as is, and the order id
        // is set so updateStatus can target one order.
        ExpressBirdOrderStatusEnum orderStatusEnum = ExpressBirdOrderStatusEnum.getByExpressBird(status);
        if (orderStatusEnum != null) {
            entity.setOrderStatus(orderStatusEnum.getStatus());
            entity.setPostId(postId);
            entity.setLogisticsCode(code);
            entity.setOrderId(orderId);
            logisticsOrderService.updateStatus(entity);
            return true;
        }
        // Unmapped states also report true without writing anything.
        return true;
    }


}
