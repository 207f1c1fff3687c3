package com.soldatia.center.biz.service.ordertmp;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.ordertmp.OrderTmpDetailDto;
import com.soldatia.center.api.enums.ordertmp.OrderTmpRiskCheckFailEnum;
import com.soldatia.center.api.params.ordertmp.OrderTmpPageParam;

/**
 * 订单临时表操作类
 */
public interface OrderTmpService {


    /**
     * 提交订单至临时反垃圾订单表
     * 插入订单到临时库
     * 订单id唯一性校验
     * <p>
     * 待反垃圾校验订单
     *
     * @param orderTmpDetailDto 订单请求
     * @return 订单请求校验结果
     */
    String submitTmpOrder(OrderTmpDetailDto orderTmpDetailDto);

    /**
     * 根据订单号查询订单请求信息
     *
     * @param orderId 订单id
     * @return 订单信息
     */
    OrderTmpDetailDto findByOrderId(String orderId);

    /**
     * 根据订单id查询临时订单详细信息
     * 包括商品信息
     *
     * @param orderId
     * @return
     */
    OrderTmpDetailDto findDetailByOrderId(String orderId);

    /**
     * 订单，商品信息校验
     *
     * @param orderTmpDetailDto 订单信息
     * @return 校验结果。true：校验成功；false：校验失败
     */
    boolean bizValidate(OrderTmpDetailDto orderTmpDetailDto);


    /**
     * 更新订单临时信息至失效状态
     * @param orderId  订单号
     * @param result  校验结果
     * @param createWay  创建方式
     */
    boolean updateOrderTmpToInvalid(String orderId, String result, OrderTmpRiskCheckFailEnum createWay);


    /**
     * 根据订单id删除临时订单
     * @param orderId
     */
    void deleteOrderTmpByOrderId(String orderId);

    /**
     * 分页获取临时订单
     * @param orderTmpPageParam
     * @return
     */
    PagenationDto<OrderTmpDetailDto> queryPage(OrderTmpPageParam orderTmpPageParam);

    /**
     * 重新校验订单信息
     * @param orderId
     * @return
     */
    ResultDto<Boolean> toValid(String orderId);

    /**
     * 临时订单分页查询结果总数
     * @param orderTmpPageParam
     * @return
     */
    int countPageQuery(OrderTmpPageParam orderTmpPageParam);
}
