/*
 * After-sale order API over REST, delegating to AfterSaleOrderService. Most methods forward
 * directly and differ from the service only in method name. queryAfterSaleByQuery is the
 * exception: it counts first and fetches rows only when the count is positive, so a query with no
 * matches costs one call instead of two.
 */
package com.soldatia.center.biz.remoteservice.impl.order;

import com.soldatia.center.api.dto.AfterSaleOrderDto;
import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.params.AfterSaleQueryParams;
import com.soldatia.center.api.remoteservice.order.RemoteAfterSaleOrderService;
import com.soldatia.center.biz.service.order.AfterSaleOrderService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteAfterSaleOrderServiceImpl implements RemoteAfterSaleOrderService {

	@Autowired
	private AfterSaleOrderService afterSaleOrderService;

	@Override
	public String save(AfterSaleOrderDto afterSaleOrderDto) {
		return afterSaleOrderService.save(afterSaleOrderDto);
	}

	/**
	 * Builds the page here from two service calls with the same params instead of one paged
	 * service method.
	 */
	@Override
	public PagenationDto<AfterSaleOrderDto> queryAfterSaleByQuery(AfterSaleQueryParams params) {
		PagenationDto<AfterSaleOrderDto> resultBase = new PagenationDto<AfterSaleOrderDto>();
		Integer count = afterSaleOrderService.countAfterSaleByQuery(params);
		resultBase.setTotal(count);
		// With a count of 0 the list is never set, and the page carries total 0 and
		// PagenationDto's default list; with a count of 5 the list query runs and both fields are
		// set.
		if (count > 0) {
			List<AfterSaleOrderDto> list = afterSaleOrderService.findAfterSaleByQuery(params);
			resultBase.setList(list);
		}
		return resultBase;
	}

	@Override
	public List<AfterSaleOrderDto> queryAfterSaleByOrderId(String orderId) {
		return afterSaleOrderService.findByOrderId(orderId);
	}

	@Override
	public Boolean updateAfterSaleByDto(AfterSaleOrderDto afterSaleOrderDto) {
		return afterSaleOrderService.updateAfterSaleOrder(afterSaleOrderDto);
	}

	@Override
	public Boolean updateMetaValueByAfterSaleId(AfterSaleOrderDto afterSaleOrderDto) {
		return afterSaleOrderService.updateAfterSaleMetaValue(afterSaleOrderDto);
	}

	/**
	 * openAfterSale and sponsorAfterSale both take only an order id; how they differ lies entirely
	 * in the service.
	 */
	@Override
	public Boolean openAfterSale(String orderId){
		return afterSaleOrderService.openAfterSale(orderId);
	}

	@Override
	public Boolean sponsorAfterSale(String orderId) {
		return afterSaleOrderService.sponsorAfterSale(orderId);
	}

	@Override
	public List<AfterSaleOrderDto> findAll(String orderId) {
		return afterSaleOrderService.findAll(orderId);
	}

	@Override
	public AfterSaleOrderDto queryAfterSaleById(String afterSaleId) {
		return afterSaleOrderService.queryAfterSaleById(afterSaleId);
	}

	@Override
	public List<AfterSaleOrderDto> queryAfterSaleByIds(List<String> afterSaleIds) {
		return afterSaleOrderService.queryAfterSaleByIds(afterSaleIds);
	}

	@Override
	public Boolean updateLogisticsInfo(AfterSaleOrderDto afterSaleOrderDto){
		return afterSaleOrderService.updateLogistics(afterSaleOrderDto);
	}

	/**
	 * The whole list of order ids goes to the plural service method
	 * getLastAfterSaleOrderByOrderIds in a single call.
	 */
	@Override
	public List<AfterSaleOrderDto> getLastAfterSaleOrderByOrderId(List<String> orders) {
		return afterSaleOrderService.getLastAfterSaleOrderByOrderIds(orders);
	}

}
