/*
 * Declares the remote order API through the AdvancedFeignClient annotation. It covers paged
 * search, count and export queries driven by OrderPageParams, single and batch auditing,
 * confirmation, update and cancellation, edits to items and consumer details, SMS pushes and
 * codes, and per-order extension records. Some methods wrap their result in DubboResult, while
 * others return plain values or declare BizException, so callers must unwrap or catch according to
 * each method.
 */
package com.soldatia.center.api.remoteservice.order;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.ChannelInfoDto;
import com.soldatia.center.api.dto.ItemDetailDto;
import com.soldatia.center.api.dto.OrderDto;
import com.soldatia.center.api.dto.OrderSnapshotDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.es.OrderSnapshotESDto;
import com.soldatia.center.api.dto.order.BatchOrderCancelDto;
import com.soldatia.center.api.dto.order.BatchOrderConfirmDto;
import com.soldatia.center.api.dto.order.BatchOrderDto;
import com.soldatia.center.api.dto.order.BatchOrderExtDto;
import com.soldatia.center.api.dto.order.BatchOrderProcessDto;
import com.soldatia.center.api.dto.order.OpenBatchOrderCancelDto;
import com.soldatia.center.api.dto.order.OpenBatchOrderConfirmDto;
import com.soldatia.center.api.dto.order.OrderCancelDto;
import com.soldatia.center.api.dto.order.OrderConfirmDto;
import com.soldatia.center.api.dto.task.BatchOrderTaskDto;
import com.soldatia.center.api.params.MeiLianPushParams;
import com.soldatia.center.api.params.OrderAuditParams;
import com.soldatia.center.api.params.OrderConsumerParam;
import com.soldatia.center.api.params.OrderGainParams;
import com.soldatia.center.api.params.OrderItemParam;
import com.soldatia.center.api.params.OrderPageParams;
import com.soldatia.center.api.params.OrderSubTypeParam;
import com.soldatia.center.api.params.YunPianPushParams;

import java.util.List;
import java.util.Map;

@AdvancedFeignClient
public interface RemoteOrderService {
    /**
     * Deprecated; takes the order, its channel info and a free-form extra string, and returns a
     * String inside a DubboResult.
     */
    @Deprecated
    DubboResult<String> submit(OrderDto order, ChannelInfoDto channelInfo, String extraInfo);

    DubboResult<Boolean> sendSmsCode(String mobile, String bizType);

    DubboResult<PagenationDto<OrderSnapshotDto>> findAllPage(OrderPageParams map);

    DubboResult<Integer> findAllPageCount(OrderPageParams map);

    /**
     * Returns a single OrderSnapshotESDto rather than a page; the matching totals come from
     * exportOrderPageCount and exportOrderESCount, which take the same parameter type.
     */
    OrderSnapshotESDto exportAllOrderPage(OrderPageParams map);

    DubboResult<Integer> exportOrderPageCount(OrderPageParams map);

    /**
     * 根据条件批量审核订单
     *
     * @param batchOrderDto
     * @return
     */
    DubboResult<Integer> batchAuditOrder(BatchOrderDto batchOrderDto);

    /**
     * 订单审核
     *
     * @param orderAuditParams
     * @return
     */
    DubboResult<Boolean> auditOrder(OrderAuditParams orderAuditParams);

    DubboResult<OrderDto> findByOrderId(String orderId);

    DubboResult<OrderSnapshotDto> findOrderSnapshot(String orderId);

    DubboResult<Void> updateOrderItem(OrderItemParam orderItemParam);

    DubboResult<Void> updateOrderItemInfo(OrderItemParam orderItemParam);

    DubboResult<Void> updateOrderConsumer(OrderConsumerParam orderConsumerParam);

    DubboResult<Void> updateOrderConsumerInfo(OrderConsumerParam orderConsumerParam);

    DubboResult<Void> updateOrderStatus(String id,String status);

    DubboResult<Void> updateByOrderId(OrderDto orderDto);

    DubboResult<List<OrderSnapshotDto>> findByMobile(String mobile, List<String> statusList);

    /**
     * Applies a whole list of OrderGainParams in one call; only success or failure comes back
     * through the DubboResult.
     */
    DubboResult<Void> updateOrderWithProcessWay(List<OrderGainParams> oringinParams);

    /**
     * Push processing is split by provider name across this method, notePushProcessByMeiLian and
     * notePushProcessByChuangLan; the last takes a raw string map instead of a typed parameter.
     */
    DubboResult<Boolean> notePushProcessByYunPain(YunPianPushParams yunPianPushParams);

    List<OrderSnapshotDto> queryOrderByOrderIds(List<String> orderIds);

    /**
     * 根据条件查询订单 优先级：先查物流再查下单时间，均是降序
     *
     * @param orderPageParams
     * @return
     */
    List<OrderSnapshotDto> queryOrderAsNewMost(OrderPageParams orderPageParams);

    ItemDetailDto getOrderItemSnapshot(String orderId, Long itemId);

    /**
     * 获取该手机号最后一条订单记录
     *
     * @param mobile
     * @return
     */
    OrderDto getLastOrderByMoblie(String mobile);

    /**
     * Counterpart of getLastOrderByMoblie, keyed by acid instead of by mobile.
     */
    OrderDto getLastOrderByAcid(String acid);

    Boolean isExistOrderByMobileAndItem(String mobile, Long itemId);

    /**
     * Audits a given list of orders and may throw BizException, whereas batchAuditOrder takes
     * criteria and returns a count in a DubboResult.
     */
    Boolean batchAudit(List<OrderAuditParams> orderAuditParamsList) throws BizException;

    DubboResult<Boolean> notePushProcessByMeiLian(MeiLianPushParams params);

    /**
     * The single-order confirm, update and cancel calls return Boolean and declare BizException;
     * their batch forms below return a BatchOrderTaskDto instead.
     */
    Boolean orderConfirm(OrderConfirmDto orderConfirmDto) throws BizException;

    Boolean orderUpdate(OrderConfirmDto orderConfirmDto) throws BizException;

    Boolean orderCancel(OrderCancelDto orderCancelDto) throws BizException;

    BatchOrderTaskDto batchOrderConfirm(BatchOrderConfirmDto orderConfirmDtoBatch);

    BatchOrderTaskDto batchOrderUpdate(BatchOrderConfirmDto orderConfirmDtoBatch);

    BatchOrderTaskDto batchOrderCancel(BatchOrderCancelDto orderCancelDtoBatch);

    /**
     * 开放接口 批量确认
     *
     * @param openBatchOrderConfirmDto
     * @return
     */
    BatchOrderTaskDto openBatchOrderConfirm(OpenBatchOrderConfirmDto openBatchOrderConfirmDto);

    /**
     * 开放接口 批量取消
     *
     * @param openBatchOrderCancelDto
     * @return
     */
    BatchOrderTaskDto openBatchOrderCancel(OpenBatchOrderCancelDto openBatchOrderCancelDto);

    DubboResult<Boolean> notePushProcessByChuangLan(Map<String,String> params);

    /**
     * Finds an order only when both its id and its mobile match.
     */
    OrderSnapshotDto findOrderByIdAndMobile(String orderId,String mobile);

    // 订单导出后统一 下载数量
    Integer exportOrderESCount(OrderPageParams params);

    /**
     * The caller supplies both the code and the message text to send to the mobile.
     */
    Boolean sendUpdateAndForgetPWDCodeByCL(String mobile, String  code, String  content);

    /**
     * 批量处理订单
     */
    void batchProcessOrder(BatchOrderProcessDto batchOrderProcessDto);
    /**
     * 根据C端用户id查询订单
     */
    PagenationDto<OrderSnapshotDto> findOrderPageByCid(OrderPageParams orderPageParams);

    /**
     * 写入物流异常操作日志
     */
    void recordLog(OrderSubTypeParam param);

    /**
     * Both the query and the result are lists of BatchOrderExtDto; batchSaveOrderExt and
     * updateOrderOperateInfo write the same type.
     */
    List<BatchOrderExtDto> getOrderExt(List<BatchOrderExtDto> dtos);

    void batchSaveOrderExt(List<BatchOrderExtDto> dtos);

    void updateOrderOperateInfo(List<BatchOrderExtDto> dto);

    void updateOperateStatus(String orderId,Long operateStatus);
}
