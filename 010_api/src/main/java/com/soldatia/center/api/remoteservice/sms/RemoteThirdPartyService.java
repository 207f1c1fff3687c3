package com.soldatia.center.api.remoteservice.sms;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

/**
 * The caller supplies both the code and the sign. Only a boolean comes back.
 */
@AdvancedFeignClient
public interface RemoteThirdPartyService {

	/**
	 * 和亿套餐短信验证码发送接口
	 *
	 * @param phone 短信接收号码
	 * @param code  验证码
	 * @param sign  签名
	 * @return
	 */
	boolean sendHySetMealSmsCode(String phone, String code, String sign);
}
