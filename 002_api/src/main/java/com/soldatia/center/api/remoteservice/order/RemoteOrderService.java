/*
 * Declares the remote contract for order work: lookups by id, mobile or paging filters, exports
 * and counts, edits to an order's item, consumer and status, audits, confirm/update/cancel singly
 * or in batches, SMS sending, push-process callbacks and order extension records. Older methods
 * wrap their result in DubboResult, while newer ones return plain values or throw BizException, so
 * callers must handle both styles. Batch confirm, update and cancel return a BatchOrderTaskDto
 * rather than per-order outcomes. Paged lists and their counts take the same OrderPageParams, so a
 * page and its total come from two separate calls built from one parameter object.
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
     * Deprecated; it takes the order together with channel info and a mobile number, and returns a
     * String inside a DubboResult.
     */
    @Deprecated
    DubboResult<String> submit(OrderDto orderDto, ChannelInfoDto channelInfoDto, String mobile);

    DubboResult<Boolean> sendSmsCode(String tel,String code);

    /**
     * The count comes from findAllPageCount below, called with the same OrderPageParams.
     */
    DubboResult<PagenationDto<OrderSnapshotDto>> findAllPage(OrderPageParams orderPageParams);

    DubboResult<Integer> findAllPageCount(OrderPageParams orderPageParams);

    /**
     * Returns a single OrderSnapshotESDto, not a list, and is not wrapped in DubboResult, unlike
     * its count method below.
     */
    OrderSnapshotESDto exportAllOrderPage(OrderPageParams orderPageParams);

    DubboResult<Integer> exportOrderPageCount(OrderPageParams orderPageParams);

    /**
     * Batch audit via one BatchOrderDto returns an Integer; compare batchAudit further down, which
     * takes a list of OrderAuditParams, returns Boolean and may throw BizException.
     */
    DubboResult<Integer> batchAuditOrder(BatchOrderDto batchOrderDto);

    DubboResult<Boolean> auditOrder(OrderAuditParams orderAuditParams);

    DubboResult<OrderDto> findByOrderId(String orderId);

    /**
     * findByOrderId returns the OrderDto view, while this returns the OrderSnapshotDto view of the
     * same order id.
     */
    DubboResult<OrderSnapshotDto> findOrderSnapshot(String orderId);

    /**
     * 检查订单规则，更新订单商品信息
     * @param orderItemParam
     * @return
     */
    DubboResult<Void> updateOrderItem(OrderItemParam orderItemParam);

    /**
     * Takes the same OrderItemParam as updateOrderItem, whose comment says it checks order rules
     * first; no such check is stated here.
     */
    DubboResult<Void> updateOrderItemInfo(OrderItemParam orderItemParam);

    DubboResult<Void> updateOrderConsumer(OrderConsumerParam orderConsumerParam);

    /**
     * Same parameter type as updateOrderConsumer above; the two are separate operations on
     * consumer data.
     */
    DubboResult<Void> updateOrderConsumerInfo(OrderConsumerParam orderConsumerParam);

    /**
     * Only the order id and a user name are passed, so the caller does not supply the new status
     * value.
     */
    DubboResult<Void> updateOrderStatus(String orderId,String userName);

    /**
     * The target order is chosen by the id carried inside the OrderDto.
     */
    DubboResult<Void> updateByOrderId(OrderDto orderDto);

    /**
     * Filters by mobile and by the given order id list together.
     */
    DubboResult<List<OrderSnapshotDto>> findByMobile(String mobile,List<String> orderIdList);

    /**
     *  更新工单处理方式
     * @param orderGainParamsList
     * @return
     */
    DubboResult<Void> updateOrderWithProcessWay(List<OrderGainParams> orderGainParamsList);

    /**
     * Push callback taking YunPianPushParams; the method name is spelled as it stands.
     */
    DubboResult<Boolean> notePushProcessByYunPain(YunPianPushParams params);

    List<OrderSnapshotDto> queryOrderByOrderIds(List<String> orderIds);

    List<OrderSnapshotDto> queryOrderAsNewMost(OrderPageParams orderPageParams);

    ItemDetailDto getOrderItemSnapshot(String orderId, Long itemId);

    /**
     * 获取最后订单
     * @param mobile
     * @return
     */
    OrderDto getLastOrderByMoblie(String mobile);
    /**
     * 根据acid获取最后订单
     * @param acid
     * @return
     */
    OrderDto getLastOrderByAcid(String acid);
    /**
     * 校验该手机号对应的商家下是否存在该订单
     * @param mobile
     * @param channelId
     * @return
     */
    Boolean isExistOrderByMobileAndItem(String mobile, Long channelId);

    /**
     * 批量更新订单
     * @param auditParamsList
     * @return
     * @throws BizException
     */
    Boolean batchAudit(final List<OrderAuditParams> auditParamsList) throws BizException;

    /**
     * Same DubboResult&lt;Boolean&gt; push-callback shape as the one above, with its own parameter
     * type.
     */
    DubboResult<Boolean> notePushProcessByMeiLian(MeiLianPushParams params);

    /**
     * 确认订单
     * @param orderConfirmDto
     * @return
     */
    Boolean orderConfirm(OrderConfirmDto orderConfirmDto) throws BizException;

    /**
     * 订单修改
     * @param orderConfirmDto
     * @return
     */
    Boolean orderUpdate(OrderConfirmDto orderConfirmDto) throws BizException;
    /**
     * 订单取消
     * @param orderCancelDto
     * @return
     * @throws BizException
     */
    Boolean orderCancel(OrderCancelDto orderCancelDto) throws BizException;

    /**
     * 批量确认订单
     * @param batchOrderConfirmDto
     * @return
     */
    BatchOrderTaskDto batchOrderConfirm(BatchOrderConfirmDto batchOrderConfirmDto);

    /**
     * 批量修改订单
     * @param batchOrderUpdateDto
     * @return
     */
    BatchOrderTaskDto batchOrderUpdate(BatchOrderConfirmDto batchOrderUpdateDto);
    /**
     * 批量取消订单
     * @param batchOrderCancelDto
     * @return
     */
    BatchOrderTaskDto batchOrderCancel(BatchOrderCancelDto batchOrderCancelDto);

    /**
     * 开放平台批量确认订单
     * @param openBatchOrderConfirmDto
     * @return
     */
    BatchOrderTaskDto openBatchOrderConfirm(OpenBatchOrderConfirmDto openBatchOrderConfirmDto);

    /**
     * 开放平台批量取消订单
     * @param openBatchOrderCancelDto
     * @return
     */
    BatchOrderTaskDto openBatchOrderCancel(OpenBatchOrderCancelDto openBatchOrderCancelDto);

    /**
     * Unlike the other push callbacks, it receives a raw String map instead of a typed parameter
     * object.
     */
    DubboResult<Boolean> notePushProcessByChuangLan(Map<String, String> params);

    OrderSnapshotDto findOrderByIdAndMobile(String orderId, String mobile);

    /**
     * A third count over OrderPageParams, returning a plain Integer rather than a DubboResult.
     */
    Integer exportOrderESCount(OrderPageParams orderPageParams);

    /**
     * 发送短信
     *
     * @param tel
     * @param code
     * @param content
     * @return
     */
    Boolean sendUpdateAndForgetPWDCodeByCL(String tel, String code, String content);

    /**
     * 内部调用：调用order project批量处理订单逻辑
     *
     * @param batchOrderProcessDto
     */
    void batchProcessOrder(BatchOrderProcessDto batchOrderProcessDto);

    /**
     * 根据channelId和用户名(手机号)获取订单分页列表
     * @param orderPageParams
     * @return
     */
    PagenationDto<OrderSnapshotDto> findOrderPageByCid(OrderPageParams orderPageParams);

    /**
     * 复刻老系统订单操作日志
     * @param orderSubTypeParam
     */
    void recordLog(OrderSubTypeParam orderSubTypeParam);

    /**
     * 通过orderId 获取支付宝信息
     *
     * @param orderIdList
     * @return
     */
    List<BatchOrderExtDto> getOrderExt(List<BatchOrderExtDto> orderIdList);

    /**
     *  保存批量订单支付宝信息
     * @param orderExtDtoList
     */
    void batchSaveOrderExt(List<BatchOrderExtDto> orderExtDtoList);

    /**
     * Receives BatchOrderExtDto items, the same type used by getOrderExt and batchSaveOrderExt.
     */
    void updateOrderOperateInfo(List<BatchOrderExtDto> pricesList);

    /**
     * 更新订单操作信息状态，是否已点击  adp 使用
     * @param orderId
     * @param status
     */
    void updateOperateStatus(String orderId, Long status);

    /**
     * 更新adp 与 dd取消 trade_order 信息
     * @param orderId
     * @param operator
     * @param status
     */
    void updateCancelOperateStatus(String orderId, String operator, Integer status);
}
