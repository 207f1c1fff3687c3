/*
 * Declares the remote contract for order work: placing, searching, exporting, auditing, updating,
 * confirming and cancelling orders, plus SMS codes, provider push callbacks and order extension
 * fields. Results come back in three styles: wrapped in DubboResult, as bare DTOs, Booleans or
 * counts, or as void. Callers must unwrap DubboResult themselves and handle BizException only
 * where a method declares it. Batch confirm, update and cancel methods return a BatchOrderTaskDto.
 * As an interface it holds no state and puts no required order on its calls.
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
import com.soldatia.center.api.dto.QihoOrderSnapshotEntityDto;
import com.soldatia.center.api.dto.RecentOrderDto;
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
import com.soldatia.center.api.dto.order.QihoOrderDto;
import com.soldatia.center.api.dto.task.BatchOrderTaskDto;
import com.soldatia.center.api.params.MeiLianPushParams;
import com.soldatia.center.api.params.OrderAuditParams;
import com.soldatia.center.api.params.OrderConsumerParam;
import com.soldatia.center.api.params.OrderGainParams;
import com.soldatia.center.api.params.OrderItemParam;
import com.soldatia.center.api.params.OrderPageParams;
import com.soldatia.center.api.params.OrderSubTypeParam;
import com.soldatia.center.api.params.RecentOrderQueryParams;
import com.soldatia.center.api.params.YunPianPushParams;

import java.util.List;
import java.util.Map;

/**
 * AdvancedFeignClient marks this interface for the framework's Feign client support, yet submit's
 * own note says that call works over Dubbo only, not Feign.
 */
@AdvancedFeignClient
public interface RemoteOrderService {

    /**
     * 提交订单 dubbo支持 feign不支持
     *
     * @param orderDto
     * @param channelInfo
     * @param tuiaId
     */
	@Deprecated
    DubboResult<String> submit(OrderDto orderDto, ChannelInfoDto channelInfo,String tuiaId);

    /**
     * 发送短信验证码
     *
     * @param phone
     * @param vcode
     */
    DubboResult<Boolean> sendSmsCode(String phone, String vcode);

    /**
     * 后台分页查询 es
     * @param req
     */
    DubboResult<PagenationDto<OrderSnapshotDto>> findAllPage(OrderPageParams req);

    /**
     * 后台分页查询 es 返回总数
     * @param req
     */
    DubboResult<Integer> findAllPageCount(OrderPageParams req);

    /**
     * Returns OrderSnapshotESDto directly, not wrapped in DubboResult, while its count companion
     * exportOrderPageCount is wrapped.
     */
    public OrderSnapshotESDto exportAllOrderPage(OrderPageParams req);

    /**
     * Count for the export query; it takes the same OrderPageParams as exportAllOrderPage.
     */
    DubboResult<Integer> exportOrderPageCount(OrderPageParams req);

    /**
     * 批量修改订单状态
     * @param bac
     */
    DubboResult<Integer> batchAuditOrder(BatchOrderDto bac);

    /**
     * 审核状态
     *
     * @param params
     */
    DubboResult<Boolean> auditOrder(OrderAuditParams params);


    /**
     * 多表查询 返回展示字段
     *
     * @param orderId
     */
    DubboResult<OrderDto> findByOrderId(String orderId);

    /**
     * 根据订单号查询订单快照
     *
     * @param orderId
     */
    DubboResult<OrderSnapshotDto> findOrderSnapshot(String orderId);


    /**
     * 根据外围id获取小淘客订单
     *
     * @param tuiaId
     */
    QihoOrderSnapshotEntityDto findOrderByTuiaId(String tuiaId);

    /**
     * 更新快照单表item 内容
     *
     * @param params
     */
    DubboResult<Void> updateOrderItem(OrderItemParam params);

    /**
     * 更新主流程实物 Item 表
     *
     * @param params
     */
    DubboResult<Void> updateOrderItemInfo(OrderItemParam params);

    /**
     * 更新快照单表consumer内容
     *
     * @param params
     */
    DubboResult<Void> updateOrderConsumer(OrderConsumerParam params);

    /**
     * 更新主流程实物 consumer 表
     *
     * @param params
     */
    DubboResult<Void> updateOrderConsumerInfo(OrderConsumerParam params);

    /**
     * 更新主流程订单状态
     *
     * @param orderId
     * @param status
     */
    DubboResult<Void> updateOrderStatus(String orderId, String status);

    /**
     * 根据包装的实体去更新订单主流程快照表
     *
     * @param orderDto
     */
    public DubboResult<Void> updateByOrderId(OrderDto orderDto);

    /**
     * 获取手机号历史订单信息
     *
     * @param phone
     * @param orderIds
     */
    public DubboResult<List<OrderSnapshotDto>> findByMobile(String phone, List<String> orderIds);

    /**
     * 给主流程回传快照订单表中id与pid对应关系
     *
     * @param params
     */
    public DubboResult<Void> updateOrderWithProcessWay(List<OrderGainParams> params);

    /**
     * One of three notePushProcess methods: this one takes YunPianPushParams, another
     * MeiLianPushParams, and the third a raw string map.
     */
    DubboResult<Boolean> notePushProcessByYunPain(YunPianPushParams params);

    /**
     * Takes a list of order ids and returns snapshot DTOs as a plain List, without DubboResult
     * wrapping.
     */
    List<OrderSnapshotDto> queryOrderByOrderIds(List<String> orderIds);

    /**
     * Shares OrderPageParams with the paged searches but returns a bare list rather than a
     * PagenationDto.
     */
    List<OrderSnapshotDto> queryOrderAsNewMost(OrderPageParams param);

    /**
     * The String parameter named item sits beside the numeric itemId; both are passed to fetch one
     * ItemDetailDto.
     */
    ItemDetailDto getOrderItemSnapshot(String item, Long itemId);

    /**
     * Each returns a single unwrapped OrderDto, keyed here by the mobile number.
     */
    OrderDto getLastOrderByMoblie(String mobile);

    /**
     * Same shape as the mobile lookup, keyed by acid instead.
     */
    OrderDto getLastOrderByAcid(String acid);

    /**
     * The result is a boxed Boolean, so auto-unboxing it throws NullPointerException if null comes
     * back.
     */
    Boolean isExistOrderByMobileAndItem(String mobile, Long item);

    /**
     * Audits a list of OrderAuditParams, the type auditOrder takes singly; unlike batchAuditOrder
     * it declares BizException and returns a Boolean, not a count.
     */
    Boolean batchAudit(List<OrderAuditParams> params) throws BizException;

    /**
     * MeiLian counterpart of the push callback, wrapped in DubboResult like the YunPian one.
     */
    DubboResult<Boolean> notePushProcessByMeiLian(MeiLianPushParams pushParams);

    /**
     * 回传实物订单
     *
     * @param params
     * @throws BizException
     */
    Boolean orderConfirm(OrderConfirmDto params) throws BizException;

    /**
     * Takes the same OrderConfirmDto as orderConfirm, so one DTO serves both the first
     * confirmation and later updates.
     */
    Boolean orderUpdate(OrderConfirmDto params) throws BizException;

    /**
     * Single-order cancel returning a Boolean; batchOrderCancel returns a task DTO instead.
     */
    Boolean orderCancel(OrderCancelDto params) throws BizException;

    /**
     * 批量实物订单回传
     * @param params
     */
    BatchOrderTaskDto batchOrderConfirm(BatchOrderConfirmDto params);

    /**
     * 批量实物订单修改
     * @param params
     */
    BatchOrderTaskDto batchOrderUpdate(BatchOrderConfirmDto params);

    /**
     * 批量实物订单取消
     * @param params
     */
    BatchOrderTaskDto batchOrderCancel(BatchOrderCancelDto params);



    /**
     * 开放接口 批量实物订单回传
     * @param params
     */
    BatchOrderTaskDto openBatchOrderConfirm(OpenBatchOrderConfirmDto params);

    /**
     * 开放接口 批量实物订单取消
     * @param params
     */
    BatchOrderTaskDto openBatchOrderCancel(OpenBatchOrderCancelDto params);

    /**
     * Takes an untyped string map rather than a params class, so its keys are not checked at
     * compile time.
     */
    DubboResult<Boolean> notePushProcessByChuangLan(Map<String, String> params);

    /**
     * Lookup needs both values; the parameter spelled ordrerId is the order id.
     */
    OrderSnapshotDto findOrderByIdAndMobile(String ordrerId, String mobile);

    /**
     * Returns a bare Integer, while findAllPageCount and exportOrderPageCount wrap theirs in
     * DubboResult; all three take OrderPageParams.
     */
    Integer exportOrderESCount(OrderPageParams params);

    /**
     * 发送创蓝短信
     * @param mobile
     * @param codeKey
     * @param codeValue
     */
    Boolean sendUpdateAndForgetPWDCodeByCL(String mobile, String codeKey, String codeValue);

    /**
     * 订单批量处理
     * @param batchOrderProcessDto
     */
    void batchProcessOrder(BatchOrderProcessDto batchOrderProcessDto);

    /**
     * 根据cid 分组查询
     * @param params
     */
    PagenationDto<OrderSnapshotDto> findOrderPageByCid(OrderPageParams params);

    /**
     * Returns void, so the caller gets no result back from the log call.
     */
    void recordLog(OrderSubTypeParam orderSubTypeParam);

    /**
     * 订单批量扩展字段查询
     * @param batchOrderExtDtos 查询条件
     */
    List<BatchOrderExtDto> getOrderExt(List<BatchOrderExtDto> batchOrderExtDtos);

    /**
     * 订单批量扩展字段存储
     * @param batchOrderExtDtos
     */
    void batchSaveOrderExt(List<BatchOrderExtDto> batchOrderExtDtos);

    /**
     * 订单批量扩展字段修改
     * @param batchOrderExtDtos
     */
    void updateOrderOperateInfo(List<BatchOrderExtDto> batchOrderExtDtos);


    /**
     * 根据快照订单表订单统计 修改操作状态-不需要操作
     * @param shardKey
     * @param pId
     */
    void updateOperateStatus(String shardKey, Long pId);

    /**
     * 修改取消审核状态
     * @param orderId
     * @param reviewer
     * @param cancelAuditStatus
     */
    void updateCancelOperateStatus(String orderId, String reviewer, Integer cancelAuditStatus);

    /**
     * dubbo 批量根据订单号查询订单
     * @param orderIds
     */
    List<QihoOrderDto> batchGetOrderInfo(List<String> orderIds);
    
    
    /**
     * 逻辑删除小淘客订单
     * @param orderId
     */
    void softDeleteOrderByOrderId(String orderId);

    /**
   	 * 根据某些条件查询订单列表
   	 *
   	 * @param queryParams 查询参数
   	 * @return 数据列表
   	 */
    DubboResult<List<RecentOrderDto>> findRecentOrders(RecentOrderQueryParams queryParams);
    
}
