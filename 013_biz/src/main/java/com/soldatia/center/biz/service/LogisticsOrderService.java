/*
 * Declares the business operations on logistics orders. Orders are created from an ERP order plus
 * deliver parameters, from lists of ERP sync DTOs, or directly from entities, singly or in batch.
 * Orders are read by order, ERP, logistics or post identifiers, or by page. They are updated by
 * status, remark or whole DTO. Orders whose logistics data still needs syncing can also be found.
 * queryListToFix returns LogisticsOrderEntity lists, the same type doSync takes, so its result can
 * be passed straight on to doSync.
 */
package com.soldatia.center.biz.service;

import com.soldatia.center.api.dto.ErpOrderDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.logistics.ErpLogisticsSyncAckDto;
import com.soldatia.center.api.dto.logistics.ErpLogisticsSyncDto;
import com.soldatia.center.api.dto.logistics.LogisticsOrderDto;
import com.soldatia.center.api.dto.logistics.QueryLogisticsOrderDto;
import com.soldatia.center.api.params.ResolveDeliverParams;
import com.soldatia.center.common.entity.logistics.LogisticsOrderEntity;

import java.util.Date;
import java.util.List;

public interface LogisticsOrderService {

    /**
     * 初始化物流单.
     *
     * @param erpOrder      订单
     * @param deliverParams 发货参数
     */
    void initLogisticsOrder(ErpOrderDto erpOrder, ResolveDeliverParams deliverParams);

    /**
     * Both paging values are boxed Integers, so callers can pass null; what null means is left to
     * the implementation.
     */
    PagenationDto<LogisticsOrderDto> queryLogisticsOrderPage(QueryLogisticsOrderDto queryLogisticsOrderDto, Integer page, Integer size);

    /**
     * The order is selected by logisticsId alone and given the passed status string; the Integer
     * result reports the update outcome.
     */
    Integer updateBylogisticsId(String logisticsId, String status);

    /**
     * Returns a list, unlike findByErpId and findByLogisticsId, which each return a single
     * LogisticsOrderDto.
     */
    List<LogisticsOrderDto> findByOrderId(String orderId);

    /**
     * 根据erpId查询物流单
     *
     * @param erpOrderId erp订单id
     * @return LogisticsOrderDto
     */
    LogisticsOrderDto findByErpId(String erpOrderId);

    LogisticsOrderDto findByLogisticsId(String logisticsId);

    /**
     * 根据postId和物流单位获取物流单对象.
     *
     * @return 物流单对象
     */
    LogisticsOrderDto findByPostIdCode(String logisticsNo, String logisticsCode);

    /**
     * 更新物流单.
     *
     *
     * @param logisticsOrderDto 同步dto对象
     * @return
     */
    Integer update(LogisticsOrderDto logisticsOrderDto);

    /**
     * Takes ERP sync DTOs in one list and answers with a list of ack DTOs, so a caller gets
     * acknowledgements back for a whole batch at once.
     */
    List<ErpLogisticsSyncAckDto> createLogisticsOrderBatch(List<ErpLogisticsSyncDto> dtoList);

    /**
     * Syncs a single order by its logistics id, while doSync works on a list of already loaded
     * entities.
     */
    void syncLogisticsStatus(String logisticsId);

    /**
     * Accepts entities rather than DTOs, matching the type that queryListToFix returns.
     */
    void doSync(List<LogisticsOrderEntity> list);

    /**
     * 找出需要同步物流信息的物流单.
     *
     * @param start 起始
     * @param end 结束
     * @param disableIntervalMinute 停止同步的间隔时间
     * @return 结果集
     */
    List<LogisticsOrderEntity> queryListToFix(int start, int end, long disableIntervalMinute);

    /**
     * 查询发货超时但状态仍为“待发货”的物流单数量
     */
    int queryDistributeOverTimeNum();

    /**
     * 分页查询发货超时但状态仍为“待发货”的物流单
     */
    List<LogisticsOrderDto> queryDistributeOverTimePage(Integer start, Integer end);

    /**
     * Updates only the remark from the passed DTO, unlike update, which takes the same DTO type.
     */
    Integer updateLogisticsOrderRemark(LogisticsOrderDto logisticsOrderDto);

    /**
     * Takes the same query DTO and paging types as queryLogisticsOrderPage, with the page number
     * named curr here.
     */
    PagenationDto<LogisticsOrderDto> queryServiceLogisticsOrder(QueryLogisticsOrderDto queryLogisticsOrderDto, Integer curr, Integer size);

    /**
     * 物流监控件数
     *
     * @param postId
     * @param code
     * @param startTime
     * @param list
     */
    Long queryMonitorLogisticsOrderCount(String postId, String code, Date startTime, Date endTime, List<String> list);

    /**
     * 创建物流单
     *
     * @param logisticsOrder
     */
    void createLogisticsOrder(LogisticsOrderEntity logisticsOrder) ;

    /**
     * 创建物流单(批量)
     *
     * @param orderEntity
     */
    void createLogisticsOrderBatchDelivery(LogisticsOrderEntity orderEntity);

    /**
     * Looks up by postId alone and returns a String rather than an order DTO.
     */
    String findDeliveryByPostId(String postId);


    /**
     * Takes an entity, where update takes a LogisticsOrderDto.
     */
    void updateStatus(LogisticsOrderEntity logisticsOrderEntity);

}
