package com.soldatia.center.api.remoteservice.order;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.AfterSaleOrderDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.params.AfterSaleQueryParams;

import java.util.List;

/**
 * After-sale ids and order ids are both strings. Metadata updates go through their own method
 * because concurrent updates are expected.
 */
@AdvancedFeignClient
public interface RemoteAfterSaleOrderService {

    /**
     * 保存售后单
     *
     * @param afterSaleOrderDto
     * @return
     */
    String save(AfterSaleOrderDto afterSaleOrderDto);

    /**
     * 按条件分页查询售后单
     *
     * @param afterSaleQueryParams
     * @return
     */
    PagenationDto<AfterSaleOrderDto> queryAfterSaleByQuery(AfterSaleQueryParams afterSaleQueryParams);

    /**
     * 通过订单id查询
     *
     * @param orderId
     * @return
     */
    List<AfterSaleOrderDto> queryAfterSaleByOrderId(String orderId);


    /**
     * 通过售后单id查询售后单信息
     *
     * @param afterSaleId
     * @return
     */
    AfterSaleOrderDto queryAfterSaleById(String afterSaleId);

    /**
     * 通过售后单Ids批量查询
     *
     * @param afterSaleIds
     * @return
     */
    List<AfterSaleOrderDto> queryAfterSaleByIds(List<String> afterSaleIds);


    /**
     * 更新售后单
     *
     * @param dto
     * @return
     */
    Boolean updateAfterSaleByDto(AfterSaleOrderDto dto);

    /**
     * 更新售后单meta值
     * (存在并发更新的情况，故和updateAfterSaleByDto分开)
     * @param afterSaleOrderDto
     * @return
     */
    Boolean updateMetaValueByAfterSaleId(AfterSaleOrderDto afterSaleOrderDto);

    /**
     * 打开售后申请入口
     *
     * @param orderId
     * @return
     */
    Boolean openAfterSale(String orderId);

    /**
     * 发起售后入口:只有在售后未ok的情况下
     *
     * @param orderId
     * @return
     */
    Boolean sponsorAfterSale(String orderId);


    /**
     * 返回订单实物售后
     *
     * @param orderId
     * @return
     */
    List<AfterSaleOrderDto> findAll(String orderId);

    /**
     * The logistics update is a separate call from updateAfterSaleByDto, even though it takes the
     * same dto type.
     */
    Boolean updateLogisticsInfo(AfterSaleOrderDto afterSaleOrderDto);

    /**
     * Takes many order ids and returns one flat list, so do not assume it lines up one-to-one with
     * the input.
     */
    List<AfterSaleOrderDto> getLastAfterSaleOrderByOrderId(List<String> orders);
}
