package com.soldatia.center.api.remoteservice.sms;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.ResultDto;

/**
 * The two senders report differently: the set-meal code returns a plain boolean, while SSD returns
 * a ResultDto carrying the response.
 */
@AdvancedFeignClient
public interface RemoteThirdPartyService {

    /**
     * 发送套餐短信验证码
     * @param mobile 手机号
     * @param code 发送的验证码
     * @param subId 附加码
     * @return 是否发送成功
     */
    boolean sendHySetMealSmsCode(String mobile, String code, String subId);

    /**
     * 通过SSD发送短信
     * @param mobile 手机号码
     * @param content 短信内容
     * @return 接口响应
     */
    ResultDto<String> sendBySSD(String mobile, String content);

}
