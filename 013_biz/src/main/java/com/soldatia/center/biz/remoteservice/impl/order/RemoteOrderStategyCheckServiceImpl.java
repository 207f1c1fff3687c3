/*
 * REST facade for order strategy checks, delegating to OrderStrategyCheckService. The pre-order
 * check wraps the service result in a success DubboResult, and the snapshot check returns nothing
 * to the caller.
 */
package com.soldatia.center.biz.remoteservice.impl.order;

import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.ChannelInfoDto;
import com.soldatia.center.api.dto.OrderDto;
import com.soldatia.center.api.dto.OrderSnapshotDto;
import com.soldatia.center.api.dto.StrategyCheckResultDto;
import com.soldatia.center.api.remoteservice.order.RemoteOrderStategyCheckService;
import com.soldatia.center.biz.service.order.OrderStrategyCheckService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteOrderStategyCheckServiceImpl implements RemoteOrderStategyCheckService {

	@Resource
	OrderStrategyCheckService orderStrategyCheckService;

	@Override
	public DubboResult<StrategyCheckResultDto> checkStrategyAheadOrder(OrderDto order, ChannelInfoDto channelInfo, String payType) {
		// The result is always wrapped with successResult; an exception from the service
		// propagates instead of becoming a failed DubboResult.
		return DubboResult.successResult(orderStrategyCheckService.checkStrategyAheadOrder(order,channelInfo,payType));
	}

	@Override
	public void checkStrategyAndRecordLog(OrderSnapshotDto orderParam) {
		// Nothing is returned, so callers see only the exceptions the service throws.
		orderStrategyCheckService.checkStrategyAndRecordLog(orderParam);
	}
}
