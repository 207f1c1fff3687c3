package com.soldatia.center.api.remoteservice.order;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.AfterSaleOrderDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.order.AfterSaleOrderDetailDto;
import com.soldatia.center.api.dto.order.param.AfterSaleOrderParam;
import com.soldatia.center.api.params.AfterSaleQueryParams;

import java.util.List;

/**
 * After-sale order ids and order ids are both Strings here. Per its doc,
 * saveAndUpdateAfterSaleOrder, unlike save, also checks for duplicates and records the operation.
 * Only getAfterSaleOrderDetailById, countAfterSaleByQuery and saveAndUpdateAfterSaleOrder declare
 * BizException. getLastAfterSaleOrderByOrderId takes a list of order ids despite its singular
 * name, and returns a list. fixAfterSaleOrder takes no arguments and returns nothing, so callers
 * get no count or status back.
 */
@AdvancedFeignClient
public interface RemoteAfterSaleOrderService {

	/**
	 * 新增
	 *
	 * @param afterSaleOrderDto 实体类
	 * @return 结果
	 */
	String save(AfterSaleOrderDto afterSaleOrderDto);


	/**
	 * 分页
	 *
	 * @param queryParams 查询对象
	 * @return 结果
	 */
	PagenationDto<AfterSaleOrderDto> queryAfterSaleByQuery(AfterSaleQueryParams queryParams);


	/**
	 * 根据订单号查询售后单
	 *
	 * @param orderId 订单号
	 * @return 结果数据
	 */
	List<AfterSaleOrderDto> queryAfterSaleByOrderId(String orderId);


	/**
	 * 更新售后单
	 *
	 * @param afterSaleOrderDto 更新数据
	 * @return 结果
	 */
	Boolean updateAfterSaleByDto(AfterSaleOrderDto afterSaleOrderDto);


	/**
	 * 更新扩展字段
	 *
	 * @param afterSaleOrderDto 数据
	 * @return boolean
	 */
	Boolean updateMetaValueByAfterSaleId(AfterSaleOrderDto afterSaleOrderDto);


	/**
	 * 工单打开
	 *
	 * @param afterSaleOrderId 售后单ID
	 * @return 成功返回true
	 */
	Boolean openAfterSale(String afterSaleOrderId);


	/**
	 * 平台申诉
	 *
	 * @param afterSaleOrderId 售后单id
	 * @return 提交成功/失败
	 */
	Boolean sponsorAfterSale(String afterSaleOrderId);

	/**
	 * 根据订单查询所有订单
	 *
	 * @param orderId 订单号
	 * @return 售后订单
	 */
	List<AfterSaleOrderDto> findAll(String orderId);


	/**
	 * 根据主键查询售后单
	 *
	 * @param id 主键
	 * @return 实体类
	 */
	AfterSaleOrderDto queryAfterSaleById(String id);


	/**
	 * 查询售后单
	 *
	 * @param ids 售后单ID集合
	 * @return 查询结果
	 */
	List<AfterSaleOrderDto> queryAfterSaleByIds(List<String> ids);


	/**
	 * 更新物流信息
	 *
	 * @param afterSaleOrderDto 售后单
	 * @return 结果
	 */
	Boolean updateLogisticsInfo(AfterSaleOrderDto afterSaleOrderDto);


	/**
	 * 查询最新的一条售后
	 *
	 * @param orderIds 订单号
	 * @return 结果
	 */
	List<AfterSaleOrderDto> getLastAfterSaleOrderByOrderId(List<String> orderIds);


	/**
	 * 查询售后详情信息
	 *
	 * @param orderId      查询ID
	 * @param afterSaleOrderId 售后单Id
	 * @return 售后详情信息
	 */
	AfterSaleOrderDetailDto getAfterSaleOrderDetailById(String orderId, String afterSaleOrderId) throws BizException;

	/**
	 * 查询售后单总数
	 *
	 * @param queryParams 查询条件
	 * @return 结果
	 */
	Integer countAfterSaleByQuery(AfterSaleQueryParams queryParams) throws BizException;


	/**
	 * 保存售后单-查重和操作记录
	 *
	 * @param afterSaleOrderParam afterSaleOrderParam
	 * @return 售后单ID
	 */
	String saveAndUpdateAfterSaleOrder(AfterSaleOrderParam afterSaleOrderParam) throws BizException;

	/**
	 * 售后订单补齐数据
	 */
	void fixAfterSaleOrder();
}
