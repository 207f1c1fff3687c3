/*
 * Declares the remote contract for orders. It covers submission and SMS codes, paged search with
 * matching counts, export, single and batch audit, field-level updates, and lookups by id, mobile
 * or acid. It also covers merchant confirm, update and cancel, in single, batch and open-interface
 * forms, plus log recording and order extension data. Paged calls share OrderPageParams, so a page
 * query and its count should receive the same params to agree. The interface has no method bodies;
 * results and failures are defined by whatever implements it.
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

/**
 * Two result styles coexist. Many methods wrap results in DubboResult, which callers must unwrap,
 * while others return plain values or declare BizException. Changing a signature changes the
 * contract on both sides of the remote call.
 */
@AdvancedFeignClient
public interface RemoteOrderService {

    /**
     * 提交订单
     */
    @Deprecated
    DubboResult<String> submit(OrderDto consumerDto, ChannelInfoDto extCreditsParams,String transactionId);

    /**
     * 发送手机短信
     *
     * @param mobile  手机号码
     * @param smsType 发送类型
     * @return true or false
     */
    DubboResult<Boolean> sendSmsCode(String mobile, String smsType);

    /**
     * 订单信息分页查询
     */
    DubboResult<PagenationDto<OrderSnapshotDto>> findAllPage(OrderPageParams params);

    /**
     * 订单总数
     */
    DubboResult<Integer> findAllPageCount(OrderPageParams params);

    /**
     * 订单信息分页导出
     */
    OrderSnapshotESDto exportAllOrderPage(OrderPageParams params);

    /**
     * 订单信息 导出-分页-count
     */
    DubboResult<Integer> exportOrderPageCount(OrderPageParams params);

    /**
     * 订单批量审核
     */
    DubboResult<Integer> batchAuditOrder(BatchOrderDto batchOrderDto);

    /**
     * 单个订单审核
     */
    DubboResult<Boolean> auditOrder(OrderAuditParams orderAuditParams);

    /**
     * 根据ID查找订单
     */
    DubboResult<OrderDto> findByOrderId(String id);

    /**
     * 根据订单ID查询订单快照
     *
     * @param orderId orderId
     * @return DubboResult<OrderSnapshotDto>
     */
    DubboResult<OrderSnapshotDto> findOrderSnapshot(String orderId);

    /**
     * 修改订单的描述
     */
    DubboResult<Void> updateOrderItem(OrderItemParam orderItemParam);

    /**
     * 单独修改订单的itemInfo
     *
     * @param orderItemParam 订单信息
     * @return DubboResult<Void>
     */
    DubboResult<Void> updateOrderItemInfo(OrderItemParam orderItemParam);

    /**
     * 修改订单的用户信息
     */
    DubboResult<Void> updateOrderConsumer(OrderConsumerParam consumerInfoParam);

    /**
     * 单独修改订单的consumerInfo
     *
     * @param orderConsumerParam 订单信息
     * @return DubboResult<Void>
     */
    DubboResult<Void> updateOrderConsumerInfo(OrderConsumerParam orderConsumerParam);

    /**
     * 订单状态修改
     * @param orderId
     * @param status
     * @return
     */
    DubboResult<Void> updateOrderStatus(String orderId, String status);

    /**
     * 根据ID修改
     */
    DubboResult<Void> updateByOrderId(OrderDto orderDto);

    /**
     * 根据手机号查询订单
     */
    DubboResult<List<OrderSnapshotDto>> findByMobile(String mobile, List<String> orderStatus);

    /**
     * 批量修改用户信息
     */
    DubboResult<Void> updateOrderWithProcessWay(List<OrderGainParams> list);

    /**
     * 给购买历史的用户推送通知
     */
    DubboResult<Boolean> notePushProcessByYunPain(YunPianPushParams pushParams);

    /**
     * 根据ids查询订单
     */
    List<OrderSnapshotDto> queryOrderByOrderIds(List<String> ids);

    /**
     * Takes the same OrderPageParams as the paged queries but returns a bare list without the
     * PagenationDto wrapper, so no total comes back with it.
     */
    List<OrderSnapshotDto> queryOrderAsNewMost(OrderPageParams per);

    /**
     * 根据mobile 与itemId 查询最近一次订单的商品信息
     */
    ItemDetailDto getOrderItemSnapshot(String mobile,Long itemId);

    /**
     * Returns a bare OrderDto, not a DubboResult, so this interface does not fix what a caller
     * receives when the mobile has no order.
     */
    OrderDto getLastOrderByMoblie(String mobile);

    /**
     * Same shape as the mobile lookup above, but keyed by the acid string.
     */
    OrderDto getLastOrderByAcid(String acid);

    /**
     * Returns a Boolean object rather than a primitive, so a caller that unboxes it directly
     * throws NullPointerException if null arrives.
     */
    Boolean isExistOrderByMobileAndItem(String mobile, Long itemId);

    /**
     * 订单状态审核
     * @param orders
     * @return
     */
    Boolean batchAudit(List<OrderAuditParams> orders) throws BizException;

    /**
     * 美联短信提醒
     */
    DubboResult<Boolean> notePushProcessByMeiLian(MeiLianPushParams meiLian);

    /**
     * 商家确认订单
     */
    Boolean orderConfirm(OrderConfirmDto params) throws BizException;

    /**
     * 商家修改订单
     */
    Boolean orderUpdate(OrderConfirmDto params) throws BizException;

    /**
     * 订单取消
     */
    Boolean orderCancel(OrderCancelDto cancelDto) throws BizException;

    /**
     * 批量订单确认
     */
    BatchOrderTaskDto batchOrderConfirm(BatchOrderConfirmDto batchOrderDto);

    /**
     * 批量订单修改
     */
    BatchOrderTaskDto batchOrderUpdate(BatchOrderConfirmDto batchOrderDto);

    /**
     * 批量订单取消
     */
    BatchOrderTaskDto batchOrderCancel(BatchOrderCancelDto batchOrderDto);

    /**
     *  开放接口 订单确认
     */
    BatchOrderTaskDto openBatchOrderConfirm(OpenBatchOrderConfirmDto confirmDto);

    /**
     *  开放接口 订单取消
     */
    BatchOrderTaskDto openBatchOrderCancel(OpenBatchOrderCancelDto cancelDto);

    /**
     * 发送短信到商家
     * @param map
     * @return
     */
    DubboResult<Boolean> notePushProcessByChuangLan(Map<String, String> map);

    /**
     * Needs both acid and mobile, and returns a snapshot rather than the OrderDto given by the
     * single-key lookups.
     */
    OrderSnapshotDto findOrderByIdAndMobile(String acid, String mobile);

    /**
     * Plain Integer count for the export path, unlike exportOrderPageCount, which wraps its count
     * in DubboResult; both take OrderPageParams.
     */
    Integer exportOrderESCount(OrderPageParams params);

    /**
     * The caller supplies both the code and the full message content; nothing here builds the text
     * from the code.
     */
    Boolean sendUpdateAndForgetPWDCodeByCL(String mobile, String code, String content);

    /**
     * 定时任务订单的拒签和签收
     */
    void batchProcessOrder(BatchOrderProcessDto batchOrderDto);

    /**
     * 订单交易批次号集合查询
     */
    PagenationDto<OrderSnapshotDto> findOrderPageByCid(OrderPageParams params);


    /**
     * Returns nothing, so the caller gets no confirmation beyond the absence of an exception.
     */
    void recordLog(OrderSubTypeParam subTypeParam);

    /**
     * 查询订单附加信息
     */
    List<BatchOrderExtDto> getOrderExt(List<BatchOrderExtDto> batchOrderExtDtoList);

    /**
     * 批量插入订单附加信息
     */
    void batchSaveOrderExt(List<BatchOrderExtDto> batchOrderExtDtoList);

    /**
     * 修改订单附加信息
     */
    void  updateOrderOperateInfo(List<BatchOrderExtDto> batchOrderExtDtoList);

}
