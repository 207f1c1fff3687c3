package com.soldatia.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.params.AsyncAcceptParams;

import java.util.Map;

/**
 * 支付相关service
 */

@AdvancedFeignClient
public interface RemotePayService {

    /**
     * 支付确认
     *
     * @param providerType
     * @param plateOrderId
     * @return
     */
    DubboResult<String> submitPay(String plateOrderId, String providerType);

    /**
     * 验证是否支付完成
     *
     * @param requestParams
     * @return
     */
    DubboResult<Boolean> notifyCheck(AsyncAcceptParams requestParams);

    /**
     * 签名验证
     *
     * @param encryStr
     * @param sign
     * @return
     */
    DubboResult<Boolean> checkSign(String encryStr, String sign);

    /**
     * 支付确认
     *
     * @param providerType
     * @param plateOrderId
     * @param props
     * @return
     */
    DubboResult<String> submitPayWithParams(String plateOrderId, String providerType, Map<String, String> props);

    /**
     * <p/>通过code获取用户微信openid
     *
     * @param code
     * @return
     */
    DubboResult<String> getOpenIdByCode(String code);

}
