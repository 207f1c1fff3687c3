/*
 * Remote contract for payment. It submits a pay request for an order, checks async notifications
 * and signatures, resolves an open id from a code, handles refund notices and decrypts parameter
 * maps.
 */
package com.soldatia.center.api.remoteservice;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.params.AsyncAcceptParams;

import java.util.Map;

@AdvancedFeignClient
public interface RemotePayService {


    /**
     * @param orderId 订单id
     * @param payWay 支付方式 微信，支付宝
     * @return
     */
    public DubboResult<String> submitPay(String orderId,String payWay);

    public DubboResult<Boolean> notifyCheck(AsyncAcceptParams params);


    /**
     * Receives the signature and the signed payload as two separate strings.
     */
    public DubboResult<Boolean> checkSign(String kjtSign,String payParam);


    /**
     * Works like submitPay but also takes a string map of extra parameters.
     */
    public DubboResult<String> submitPayWithParams(String orderId, String payWay, Map<String,String> paramMap);

    public DubboResult<String> getOpenIdByCode(String code);

    /**
     * 退款异步同知处理
     * @param params
     * @return
     */
    public DubboResult<Boolean> refundNotify(AsyncAcceptParams params);

    /**
     * 微信小程序参数解密
     * @param paramMap
     * @return
     */
    Map<String, String> wechatDecrypt(Map<String, String> paramMap);
}
