package com.soldatia.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.logistics.LogisticsOrderDto;
import com.soldatia.center.api.dto.logistics.LogisticsProcessDto;
import com.soldatia.center.api.dto.logistics.QueryLogisticsOrderDto;

import java.util.List;

/**
 * Methods mix two result styles. Older ones wrap values in DubboResult, while later ones return
 * plain int, Boolean, List, PagenationDto or nothing, so failure handling differs per method.
 * Paged lookups also mix conventions. queryLogisticsOrderPage and queryServiceLogisticsOrder take
 * pageNo and pageSize, but queryDistributeOverTimePage takes offset and limit and pairs with
 * queryDistributeOverTimeNum for the total. The deprecated trace lookup takes only a waybill
 * number, while queryWaybillTrace also needs companyCode.
 */
@AdvancedFeignClient
public interface RemoteLogisticsOrderService {


    /**
     * 物流订单列表分页查询
     *
     * @param query
     * @param pageNo
     * @param pageSize
     * @return
     */
    DubboResult<PagenationDto<LogisticsOrderDto>> queryLogisticsOrderPage(QueryLogisticsOrderDto query, Integer pageNo,
                                                                          Integer pageSize);

    /**
     * 根据物流公司Id跟新物流订单
     *
     * @param companyCode
     * @param waybillNo
     * @return
     */
    DubboResult<Integer> updateBylogisticsId(String companyCode, String waybillNo);

    /**
     * 更新物流订单的状态
     *
     * @param logisticsOrder
     * @return
     */
    DubboResult<Integer> updateLogisticsOrderStatus(LogisticsOrderDto logisticsOrder);


    /**
     * 查询订单对应的物流信息
     *
     * @param orderId
     * @return
     */
    DubboResult<List<LogisticsOrderDto>> findByOrderId(String orderId);

    /**
     * 查询物流轨迹结果
     *
     * @param waybillNo
     * @return
     */
    @Deprecated
    DubboResult<List<LogisticsProcessDto>> queryYTOLogisticsProcessByPostId(String waybillNo);

    /**
     * 查询物流轨迹结果
     *
     * @param waybillNo
     * @param companyCode
     * @return
     */
    DubboResult<List<LogisticsProcessDto>> queryWaybillTrace(String waybillNo, String companyCode);

    /**
     * 批量签收,返回成功记录<br/>
     * 根据物流单号集合完成批量签收
     *
     * @param memo
     * @param orderDtoList
     * @return
     */
    DubboResult<Integer> batchSignOrder(String memo, List<LogisticsOrderDto> orderDtoList);

    /**
     * 手动跑物流同步任务
     *
     * @return
     */
    DubboResult<Boolean> manualErpLogisticsSyncQueryJob();

    /**
     * 立即同步对应订单的物流状态
     *
     * @return
     */
    DubboResult<Void> syncLogisticsStatus(String orderId);


    /**
     * 查询分配超时订单数量
     *
     * @return
     */
    public int queryDistributeOverTimeNum();


    /**
     * 查询分配超时列表
     *
     * @return
     */
    public List<LogisticsOrderDto> queryDistributeOverTimePage(Integer offset, Integer limit);


    /**
     * 更新物流订单备注
     */
    public Boolean updateLogisticsOrderRemark(LogisticsOrderDto logisticsOrderDto);


    /**
     * 服务中心单证数据查询
     *
     * @param queryLogisticsOrderDto
     * @param pageNo
     * @param pageSize
     * @return
     */
    PagenationDto<LogisticsOrderDto> queryServiceLogisticsOrder(QueryLogisticsOrderDto queryLogisticsOrderDto, Integer pageNo, Integer pageSize);


    /**
     * 服务中心物流调用接口
     */
    public void syncLogisticsOrderStatus();

    /**
     * 根据快递100返回的物流信息更新订单物流状态并推送商户
     *
     * @param expressNUm
     * @param companyCode
     * @param company
     * @return
     */
    public Boolean dealKuaiDi100Status(String expressNUm, String companyCode, String company, String orderNUm);

    /**
     * 当推送的物流状态为：4 时，会被快递100自动停止推送，需再将对应的物流单从物流配置表里删除
     *
     * @param expressNUm
     * @param companyCode
     * @param orderNum
     * @return
     */
    public Boolean handlerKuaidi100AsAbort(String expressNUm, String companyCode, String orderNum);

}
