package com.soldatia.center.api.remoteservice.user;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.user.TuiOrderMobileReq;

/**
 * Remote Feign client interface; both calls may fail and throw BizException, which callers must
 * handle.
 */
@AdvancedFeignClient
public interface RemoteTuiaOrderMobileService {
	/**
	 * 保存 订单 手机号
	 * 
	 * @param req
	 */
	Boolean saveOrderMobile(TuiOrderMobileReq req) throws BizException;

	/**
	 * 根据 orderId 查询 手机号
	 * 
	 * @param orderId
	 */
	String getMobileByOrderId(String orderId) throws BizException;
}
