/*
 * Remote contract for logistics orders. It covers filtered paging, customer-service queries and
 * waybill trace lookups, along with status, remark and id updates, batch signing, and sync
 * triggers, including handlers for status data from Kuaidi100. The earlier methods return
 * DubboResult, while the later ones return bare values and leave no error wrapper to inspect.
 * Argument order varies from method to method: queryWaybillTrace takes the company before the
 * waybill id, so positional string arguments need checking against each signature.
 */
package com.soldatia.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.logistics.LogisticsOrderDto;
import com.soldatia.center.api.dto.logistics.LogisticsProcessDto;
import com.soldatia.center.api.dto.logistics.QueryLogisticsOrderDto;

import java.util.List;

/**
 * 自营平台:物流订单相关接口
 */
@AdvancedFeignClient
public interface RemoteLogisticsOrderService {

    /**
     * 物流订单管理分页查询
     *
     * @param queryDto
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public DubboResult<PagenationDto<LogisticsOrderDto>> queryLogisticsOrderPage(QueryLogisticsOrderDto queryDto,
                                                                                 Integer pageIndex, Integer pageSize);

    /**
     * Both ids are plain strings, the old one first and then the new one; swapping them still
     * compiles.
     */
    public DubboResult<Integer> updateBylogisticsId(String oldLogisticsId, String newLogisticsId);

    /**
     * 根据物流Id更新物流单状态
     *
     * @param logisticsOrderDto
     * @return
     */
    public DubboResult<Integer> updateLogisticsOrderStatus(LogisticsOrderDto logisticsOrderDto);


    /**
     * 根据订单id获得物流订单
     *
     * @param orderId
     * @return
     */
    public DubboResult<List<LogisticsOrderDto>> findByOrderId(String orderId);


    /**
     * 查询运单物流轨迹信息
     */
    @Deprecated
    DubboResult<List<LogisticsProcessDto>> queryYTOLogisticsProcessByPostId(String logisticsId);

    /**
     * 查询物流信息，取代 queryYTOLogisticsProcessByPostId()
     *
     * @param logisticsCompany
     * @param logisticsId
     * @return
     */
    DubboResult<List<LogisticsProcessDto>> queryWaybillTrace(String logisticsCompany, String logisticsId);

    /**
     * 前端批量签收,参数为物流单的Id列表
     *
     * @param operator
     * @param logisticsOrderDtos
     * @return
     */
    DubboResult<Integer> batchSignOrder(String operator, List<LogisticsOrderDto> logisticsOrderDtos);

    /**
     * 手动erp物流信息同步查询接口
     *
     * @return
     */
    DubboResult<Boolean> manualErpLogisticsSyncQueryJob();

    /**
     * 当前物流信息的状态
     *
     * @param orderId 订单号
     * @return
     */
    DubboResult<Void> syncLogisticsStatus(String orderId);

    /**
     * Returns a primitive int, so no DubboResult carries errors for this count.
     */
    int queryDistributeOverTimeNum();

    /**
     * Arguments are start then pageSize, both boxed Integers, so null can reach the service.
     */
    List<LogisticsOrderDto> queryDistributeOverTimePage(Integer start, Integer pageSize);

    /**
     * Takes the whole LogisticsOrderDto; the boxed Boolean result throws if unboxed directly while
     * null.
     */
    Boolean updateLogisticsOrderRemark(LogisticsOrderDto logisticsOrderDto);

    /**
     * 描述: 客服系统查询物流单
     *
     * @param queryDto
     * @param start
     * @param pageSize
     * @return com.soldatia.center.api.dto.PagenationDto<com.soldatia.center.api.dto.logistics.LogisticsOrderDto>
     */
    PagenationDto<LogisticsOrderDto> queryServiceLogisticsOrder(QueryLogisticsOrderDto queryDto, Integer start, Integer pageSize);


    /**
     * 主动去查询物流
     */
    void syncLogisticsOrderStatus();

    /**
     * Five positional strings in the order postId, state, updateTime, location, com; swapping any
     * two compiles silently.
     */
    Boolean dealKuaiDi100Status(String postId, String state, String updateTime, String location, String com);

    /**
     * Arguments are postId, express, status, an order that differs from dealKuaiDi100Status.
     */
    Boolean handlerKuaidi100AsAbort(String postId, String express, String status);
}
