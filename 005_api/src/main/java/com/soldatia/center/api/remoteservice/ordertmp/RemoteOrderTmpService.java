/*
 * Declares the remote contract for temporary orders. Three submit methods each return the new
 * order id. Orders can be paged and counted with one page parameter type and looked up by order
 * id. One method marks an order valid, another does the same with operator details, and a last one
 * accepts XMT payment pushes.
 */
package com.soldatia.center.api.remoteservice.ordertmp;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.ordertmp.OrderTmpDetailDto;
import com.soldatia.center.api.enums.ordertmp.XMTPushParam;
import com.soldatia.center.api.params.ordertmp.OrderTmpPageParam;

@AdvancedFeignClient
public interface RemoteOrderTmpService {

    /**
     * 临时交易信息入库方法
     * @param orderTmpDetailDto
     * @return orderId
     */
    String submitOrderTmp(OrderTmpDetailDto orderTmpDetailDto);

    /**
     * 临时订单生成(活动接口)
     * @param orderTmpDetailDto
     * @return orderId
     */
    String activitySubmitOrderTmp(OrderTmpDetailDto orderTmpDetailDto);

    PagenationDto<OrderTmpDetailDto> queryOrderTmpPage(OrderTmpPageParam orderTmpPageParam);

    ResultDto<Boolean> toValid(String orderId);

    /**
     * Also takes a type code and an operator name. Like toValid, it reports its outcome as a
     * Boolean wrapped in ResultDto.
     */
    ResultDto<Boolean> toValidWithOperator(String orderId, Integer type, String operator);

    OrderTmpDetailDto findByOrderId(String orderId);

    /**
     * Takes the same parameter type as queryOrderTmpPage, so a total count can be paired with a
     * page of results.
     */
    int countPageQuery(OrderTmpPageParam param);

    /**
     * XMT支付信息推送
     * @param xmtPushParam
     * @return
     */
    boolean xmtPush(XMTPushParam xmtPushParam);

    /**
     * 保存订单,支持老路由配置的商品<br>
     * 此处路由服务在上游调用该接口,参数均是上游传递的<br>
     * 临时交易信息入库方法
     * @param orderTmpDetailDto
     * @return orderId
     */
    String submitTmpOrder(OrderTmpDetailDto orderTmpDetailDto);
}
