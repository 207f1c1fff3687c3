/*
 * Remote contract for orders, declared with AdvancedFeignClient. Older calls wrap results in
 * DubboResult and cover paging and counting by OrderPageParams, auditing, lookup by id, field
 * updates and SMS receipt callbacks. Later calls return plain values and add batch confirm, update
 * and cancel, each handing back a BatchOrderTaskDto, plus reads and writes of BatchOrderExtDto
 * lists. Paging calls and their count calls share OrderPageParams, so one filter object can feed
 * both.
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
import com.soldatia.center.api.dto.order.QihoOrderDto;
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
     * Marked deprecated. It takes the order, its channel info and a notify URL together and
     * returns a string result.
     */
    @Deprecated
    DubboResult<String> submit(OrderDto orderDto,ChannelInfoDto channelInfoDto,String notifyUrl);

    /**
     * 发送取值码
     */
    DubboResult<Boolean> sendSmsCode(String mobile, String scene);

    /**
     * Takes the same OrderPageParams as findAllPageCount, so a page and its total can come from
     * one filter object.
     */
    DubboResult<PagenationDto<OrderSnapshotDto>> findAllPage(OrderPageParams param);

    DubboResult<Integer> findAllPageCount(OrderPageParams pageParams);

    //导出所有订单
    OrderSnapshotESDto exportAllOrderPage(OrderPageParams orderPageParams);

    /**
     * Counts for the export path, alongside exportAllOrderPage and exportOrderESCount, all of
     * which take OrderPageParams.
     */
    DubboResult<Integer> exportOrderPageCount(OrderPageParams pageParams);

    /**
     * Audits a batch through a BatchOrderDto and returns an Integer result. batchAudit below takes
     * a list of OrderAuditParams instead and may throw BizException.
     */
    DubboResult<Integer> batchAuditOrder(BatchOrderDto batchOrderDto);

    /**
     * Audits one order from OrderAuditParams, the element type that batchAudit takes as a list.
     */
    DubboResult<Boolean> auditOrder(OrderAuditParams auditParams);

    DubboResult<OrderDto> findByOrderId(String orderId);

    /**
     * Returns the snapshot form of the order, whereas findByOrderId returns OrderDto.
     */
    DubboResult<OrderSnapshotDto> findOrderSnapshot(String orderId);

    DubboResult<Void> updateOrderItem(OrderItemParam orderItemParam);

    /**
     * This and updateOrderItem take the same OrderItemParam; the two consumer updates below follow
     * the same pairing.
     */
    DubboResult<Void> updateOrderItemInfo(OrderItemParam orderItemParam);

    DubboResult<Void> updateOrderConsumer(OrderConsumerParam orderConsumerParam);

    DubboResult<Void> updateOrderConsumerInfo(OrderConsumerParam orderConsumerParam);

    /**
     * The status is passed as a plain string, not an enum.
     */
    DubboResult<Void> updateOrderStatus(String orderId, String status);

    /**
     * Takes a whole OrderDto rather than separate id and field arguments.
     */
    DubboResult<Void> updateByOrderId(OrderDto orderDto);

    /**
     * 根据手机号码查询
     * @param mobile
     * @param status
     * @return
     */
    DubboResult<List<OrderSnapshotDto>> findByMobile(String mobile, List<String> status);


    /**
     * 批量人工处理订单提交回调接口
     *
     * @param orderGainStatusListParams
     * @return
     */
    DubboResult<Void> updateOrderWithProcessWay(List<OrderGainParams> orderGainStatusListParams);

    /**
     * 云片消息回执
     * @param yunPianPushParams
     * @return
     */
    DubboResult<Boolean> notePushProcessByYunPain(YunPianPushParams yunPianPushParams);

    /**
     * Looks up a batch of orders by id and returns them unwrapped.
     */
    List<OrderSnapshotDto> queryOrderByOrderIds(List<String> orderIds);

    /**
     * Takes paging params but returns a plain list, not a PagenationDto.
     */
    List<OrderSnapshotDto> queryOrderAsNewMost(OrderPageParams param);

    /**
     * 根据orderId和itemId，找到对应的该商品快照，先只支持优惠券快照
     * @param orderId
     * @param itemId
     * @return 有可能为null，以前老的订单没有存快照
     */
    ItemDetailDto getOrderItemSnapshot(String orderId, Long itemId);


    /**
     * 根据手机号码获取该用户最新订单
     *
     * @param mobile
     * @return
     */
    OrderDto getLastOrderByMoblie(String mobile);


    /**
     * 根据授权码获取该用户最新订单
     *
     * @param acid
     * @return
     */
    OrderDto getLastOrderByAcid(String acid);


    /**
     * 根据手机号和商品id，判断是否已经存在订单
     *
     * @param mobile
     * @param itemId
     * @return
     */
    Boolean isExistOrderByMobileAndItem(String mobile, Long itemId);

    /**
     * Takes a list of audit params and may throw BizException, unlike the DubboResult-wrapped
     * batchAuditOrder.
     */
    Boolean batchAudit(List<OrderAuditParams> auditParams) throws BizException;

    /**
     * 梅联受理回执
     *
     * @param yunPianPushParams
     * @return
     */
    DubboResult<Boolean> notePushProcessByMeiLian(MeiLianPushParams yunPianPushParams);

    /**
     * 确认订单
     * @param orderConfirmDto
     * @return
     */
    Boolean orderConfirm(OrderConfirmDto orderConfirmDto) throws BizException;

    /**
     * 编辑资源
     * @param orderConfirmDto
     * @return
     */
    Boolean orderUpdate(OrderConfirmDto orderConfirmDto) throws BizException;
    /**
     * 解绑资源
     * @param orderCancelDto
     * @return
     */
    Boolean orderCancel(OrderCancelDto orderCancelDto) throws BizException;

    /**
     * 批量确认订单
     * @param orderConfirmDto
     * @return
     */
    BatchOrderTaskDto batchOrderConfirm(BatchOrderConfirmDto orderConfirmDto);

    /**
     * 批量编辑订单
     * @param orderConfirmDto
     * @return
     */
    BatchOrderTaskDto batchOrderUpdate(BatchOrderConfirmDto orderConfirmDto);

    /**
     * 批量解绑订单
     * @param orderCancelDto
     * @return
     */
    BatchOrderTaskDto batchOrderCancel(BatchOrderCancelDto orderCancelDto);

    /**
     * 开放平台批量确认订单，与运营页面区分开
     * @param orderConfirmDto
     * @return
     */
    BatchOrderTaskDto openBatchOrderConfirm(OpenBatchOrderConfirmDto orderConfirmDto);

    /**
     * 开放平台 根据可使用资源id批量解绑
     * @param cancelDto
     * @return
     */
    BatchOrderTaskDto openBatchOrderCancel(OpenBatchOrderCancelDto cancelDto);

    /**
     * Receipt callback whose parameters arrive as a string map, not as a typed params object like
     * the other push callbacks.
     */
    DubboResult<Boolean> notePushProcessByChuangLan(Map<String, String> params);

    /**
     * Looks up a snapshot by order id together with a mobile number.
     */
    OrderSnapshotDto findOrderByIdAndMobile(String orderId, String mobile);

    Integer exportOrderESCount(OrderPageParams params);

    /**
     * Sends the code with a telephone area argument and returns a Boolean.
     */
    Boolean sendUpdateAndForgetPWDCodeByCL(String mobile, String code, String telArea);

    /**
     * 批量处理人工订单
     * @param orderProcessDto
     */
    void batchProcessOrder(BatchOrderProcessDto orderProcessDto);

    /**
     * 通过cId 查询订单列表
     * @param pageParams
     * @return
     */
    PagenationDto<OrderSnapshotDto> findOrderPageByCid(OrderPageParams pageParams);

    /**
     * 自定义记录log
     * @param subTypeParam
     */
    void recordLog(OrderSubTypeParam subTypeParam);

    /**
     * 批量获取订单扩展信息（自定义方法）
     * @param batchOrderExtDto
     * @return
     */
    List<BatchOrderExtDto> getOrderExt(List<BatchOrderExtDto> batchOrderExtDto);

    /**
     * Returns nothing. It writes the same BatchOrderExtDto list type that getOrderExt reads and
     * updateOrderOperateInfo updates.
     */
    void batchSaveOrderExt(List<BatchOrderExtDto> batchOrderExtDto);

    /**
     * 记录当前操作人员信息
     * @param batchOrderExtDto
     */
    void updateOrderOperateInfo(List<BatchOrderExtDto> batchOrderExtDto);

    /**
     *  根据订单id 更新操作状态
     * @param orderId
     * @param operateStatus
     */
    void updateOperateStatus(String orderId, Long operateStatus);

    /**
     * 根据订单id 更新订单取消状态
     * @param orderId
     * @param orderExpressId
     * @param cancelStatus
     */
    void updateCancelOperateStatus(String orderId, String orderExpressId, Integer cancelStatus);

    /**
     * Looks up a batch of orders by id but returns QihoOrderDto, a different shape from
     * queryOrderByOrderIds.
     */
    List<QihoOrderDto> batchGetOrderInfo(List<String> orderIds);
}
