/*
 * Shared WeChat Pay plumbing for channel processors: MD5 request signing and callback signature
 * checks, plus refund, refund query and payment query calls. Each call builds a signed parameter
 * map, sends it as XML, parses the XML reply into a map and checks return_code before result_code.
 * Refund alone goes through postData, which presents the merchant's PKCS12 client certificate over
 * TLSv1.2, while the queries use HttpClientUtil. The order id passed in is sent unchanged as
 * out_trade_no, so subclasses must add any suffix before calling. It also exchanges an OAuth code
 * for an openid and rejects transfers.
 */
package com.soldatia.center.biz.paychannel.pay;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Maps;
import com.soldatia.center.api.dto.FundOrderDto;
import com.soldatia.center.api.dto.PayDto;
import com.soldatia.center.api.enums.PayTypeEnum;
import com.soldatia.center.api.exception.QihoException;
import com.soldatia.center.api.util.StringRandUtil;
import com.soldatia.center.api.util.WechatPayAppUtil;
import com.soldatia.center.api.util.XmlTranformUtil;
import com.soldatia.center.biz.model.RefundResult;
import com.soldatia.center.common.util.AppLogUtil;
import com.soldatia.center.api.util.HttpClientUtil;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.ssl.SSLContexts;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WechatPayBaseProcessor extends PayChannelProcessor {

    private Logger logger = LoggerFactory.getLogger(WechatPayBaseProcessor.class);

    public static final String UTF_8 = "utf-8";

    @Override
    public boolean verify(Map<String, String> params) {
        // The received map is signed again with the secret; because sign skips the sign entry,
        // recomputing over the whole map and comparing with the received value checks every other
        // field.
        String sign = params.get("sign");
        return StringUtils.equals(sign,sign(params,WechatPayAppUtil.getSecret()));
    }

    @Override
    public String payExecute(String orderId, Map<String, String> params) {
        return null;
    }

    @Override
    public void refund(String orderId, String fundId, Integer refundAmt) {
        try {
            // The fund record is fetched before calling out so that its outSeqNo can be set to
            // WeChat's refund_id once the refund is accepted.
            FundOrderDto dto = fundOrderService.findByFundId(fundId);
            Map<String, String> dataMap = buildRefundParams(orderId, fundId, refundAmt);
            String paramstr = XmlTranformUtil.mapToXml(dataMap);
            // Refunds need the client certificate, so this call uses the local postData instead of
            // HttpClientUtil.
            String httpResultStr = postData("https://api.mch.weixin.qq.com/secapi/pay/refund", paramstr);
            Map<String, String> resultMap = XmlTranformUtil.xmlToMap(httpResultStr);

            // return_code FAIL is a communication-level failure and result_code FAIL a business
            // failure; both only log and return, leaving the fund record unchanged, while
            // exceptions are logged and rethrown as QihoException.
            if("FAIL".equals(resultMap.get("return_code"))){
                AppLogUtil.error(logger, "微信发起退款网络通信异常,orderId={},msg={}",orderId,resultMap.get("return_msg"));
                return;
            }

            if("FAIL".equals(resultMap.get("result_code"))){
                AppLogUtil.error(logger, "微信发起退款请求失败,orderId={},msg={}",orderId,resultMap.get("err_code_des"));
                return;
            }

            dto.setOutSeqNo(resultMap.get("refund_id"));
            fundOrderService.update(dto);
        }catch (Exception e){
            AppLogUtil.error(logger,"微信发起退款请求失败,orderId={}",orderId,e);
            throw new QihoException("微信发起退款请求失败");
        }


    }

    @Override
    public RefundResult refundQuery(String orderId, String fundId) {
        RefundResult result = new RefundResult();
        try{
            Map<String, String> dataMap = buildQueryRefundParams(orderId, fundId);
            String paramstr = XmlTranformUtil.mapToXml(dataMap);
            String httpResultStr = HttpClientUtil.postData("https://api.mch.weixin.qq.com/pay/refundquery", paramstr);
            Map<String, String> resultMap = XmlTranformUtil.xmlToMap(httpResultStr);

            // A reply with either failure code gives isSuccess false; an exception is only logged,
            // and the result is returned in the state it had reached.
            if("FAIL".equals(resultMap.get("return_code")) || "FAIL".equals(resultMap.get("result_code"))){
                result.setIsSuccess(false);
                return result;
            }
            result.setIsSuccess(true);
            // Only the first refund entry, suffixed _0, is read: SUCCESS maps to success,
            // PROCESSING to processing, REFUNDCLOSE or CHANGE to fail, and any other value leaves
            // the status unset while isSuccess stays true.
            String refundStatus = resultMap.get("refund_status_0");
            if(StringUtils.equals("SUCCESS",refundStatus)){
                result.setRefundStatus("success");
            }else if(StringUtils.equals("PROCESSING",refundStatus)){
                result.setRefundStatus("processing");
            }else if(StringUtils.equals("REFUNDCLOSE",refundStatus)||StringUtils.equals("CHANGE",refundStatus)){
                result.setRefundStatus("fail");
            }

        }catch (Exception e){
            AppLogUtil.error(logger,"查询退款请求失败,orderId={},fundId={}",orderId,fundId,e);
        }
        return result;
    }

    @Override
    PayTypeEnum getPayType() {
        return null;
    }

    @Override
    public PayDto queryPayResult(String orderId) {
        // The result starts out unsuccessful; only a trade_state of SUCCESS changes it, so failure
        // codes, exceptions and any unpaid or other state all return it unsuccessful.
        PayDto payDto = new PayDto();
        payDto.setSuccess(false);
        try {
            Map<String, String> map = buildQueryPayParams(orderId);
            String paramstr = XmlTranformUtil.mapToXml(map);
            String httpResultStr = HttpClientUtil.postData("https://api.mch.weixin.qq.com/pay/orderquery", paramstr);
            Map<String, String> resultMap = XmlTranformUtil.xmlToMap(httpResultStr);

            if (StringUtils.equals("FAIL", resultMap.get("return_code"))) {
                AppLogUtil.error(logger, "微信查询订单支付状态失败,orderId={},msg={}",orderId,resultMap.get("return_msg"));
                return payDto;

            }
            if (StringUtils.equals("FAIL", resultMap.get("result_code"))) {
                AppLogUtil.error(logger, "微信查询订单支付状态失败,orderId={},msg={}",orderId, resultMap.get("err_code_des"));
                return payDto;
            }
            if(StringUtils.equals("SUCCESS",resultMap.get("trade_state"))){
                payDto.setSuccess(true);
                payDto.setOutTradeNo(resultMap.get("transaction_id"));
                // cash_fee is parsed with Integer.valueOf, and transaction_id and openid are
                // copied from the reply as they are.
                payDto.setPayAmt(Integer.valueOf(resultMap.get("cash_fee")));
                payDto.setPayerId(resultMap.get("openid"));
            }
        }catch (Exception e){
            AppLogUtil.error(logger, "微信查询订单支付状态异常,orderId={}", orderId,e);
        }


        return payDto;
    }


    /**
     * Keys are sorted in natural String order, sign and null or empty values are skipped, each
     * pair is joined as key=value&, key=secret is appended, and the MD5 hex is uppercased; e.g.
     * {b=2, a=1, c=} with secret s hashes the string a=1&b=2&key=s.
     */
    protected String sign(Map<String, String> dataMap, String secret) {
        // 所有参与传参的参数按照accsii排序（升序）
        List<String> keyList = new ArrayList<String>(dataMap.keySet());
        Collections.sort(keyList);
        StringBuilder toMD5StringBuilder = new StringBuilder();
        for (String key : keyList) {
            if (StringUtils.equals(key, "sign")) {
                continue;
            }
            String value = dataMap.get(key);
            if (value != null && value.length() > 0) {
                toMD5StringBuilder.append(key + "=" + value + "&");
            }
        }
        toMD5StringBuilder.append("key=").append(secret);

        // 使用MD5加密
        try {
            return DigestUtils.md5Hex(toMD5StringBuilder.toString()).toUpperCase();
        } catch (Exception e) {
            AppLogUtil.error(logger, "MD5加密异常", e);
            return "";
        }
    }

    /**
     * The certificate is read from the classpath resource apiclient_cert.p12, with the merchant id
     * as both the keystore and the key password; a new client is built and closed for each call,
     * and the reply body is read as UTF-8 and trimmed.
     */
    private String postData(String refundUrl,String paramstr) throws IOException, CertificateException, NoSuchAlgorithmException, KeyStoreException, UnrecoverableKeyException {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        //加载本地的证书进行https加密传输
        //本地证书路径
        InputStream instream = this.getClass().getResourceAsStream("/apiclient_cert.p12");
        try {
            keyStore.load(instream, WechatPayAppUtil.getMchId().toCharArray());
        } finally {
            instream.close();
        }

        SSLContext sslcontext = null;
        try {
            // Loading the keystore as key material lets the client authenticate as the merchant
            // during the TLS handshake.
            sslcontext = SSLContexts.custom()
                    .loadKeyMaterial(keyStore, WechatPayAppUtil.getMchId().toCharArray())
                    .build();
        } catch (KeyManagementException e) {
            AppLogUtil.info(logger, "加载ssl证书异常", e);
        }
        // Allow TLSv1.2 protocol only
        SSLConnectionSocketFactory sslsf = new SSLConnectionSocketFactory(
                sslcontext,
                new String[]{"TLSv1.2"},
                null,
                SSLConnectionSocketFactory.getDefaultHostnameVerifier());
        CloseableHttpClient httpclient = HttpClients.custom()
                .setSSLSocketFactory(sslsf)
                .build();

        HttpPost httpPost = new HttpPost(refundUrl);
        StringEntity strEntity =new
                StringEntity(paramstr,"utf-8");
        strEntity.setContentEncoding("utf-8");
        httpPost.setEntity(strEntity);
        try {
            HttpResponse response =httpclient.execute(httpPost);
            HttpEntity entity = response.getEntity();
            return EntityUtils.toString(entity, UTF_8).trim();
        } finally {
            httpclient.close();
        }
    }


    /**
     * total_fee and refund_fee both take refundAmt, and fundId becomes out_refund_no, which
     * refundQuery later sends again to find the same refund.
     */
    private Map<String, String> buildRefundParams(String orderId, String fundId, Integer refundAmt) {
        Map<String, String> dataMap = Maps.newHashMap();
        dataMap.put("appid", WechatPayAppUtil.getAppId());
        dataMap.put("mch_id", WechatPayAppUtil.getMchId());
        // A fresh 32-character nonce makes each signed request string different even when the
        // other fields repeat.
        dataMap.put("nonce_str", StringRandUtil.getRandomString(32));
        dataMap.put("out_trade_no", orderId);
        dataMap.put("out_refund_no", fundId);
        dataMap.put("total_fee", refundAmt.toString());
        dataMap.put("refund_fee", refundAmt.toString());
        dataMap.put("sign", sign(dataMap,WechatPayAppUtil.getSecret()));
        return dataMap;
    }

    /**
     * Refund query identifies the refund by both out_refund_no and out_trade_no, so it needs the
     * same suffixed order id that the refund used.
     */
    private Map<String, String> buildQueryRefundParams(String orderId, String fundId) {
        Map<String, String> dataMap = Maps.newHashMap();
        dataMap.put("appid", WechatPayAppUtil.getAppId());
        dataMap.put("mch_id", WechatPayAppUtil.getMchId());
        dataMap.put("nonce_str", StringRandUtil.getRandomString(32));
        dataMap.put("out_refund_no", fundId);
        dataMap.put("out_trade_no", orderId);
        dataMap.put("sign", sign(dataMap,WechatPayAppUtil.getSecret()));
        return dataMap;
    }

    private Map<String, String> buildQueryPayParams(String orderId) {
        Map<String, String> dataMap = Maps.newHashMap();
        dataMap.put("appid", WechatPayAppUtil.getAppId());
        dataMap.put("mch_id", WechatPayAppUtil.getMchId());
        dataMap.put("out_trade_no", orderId);
        dataMap.put("nonce_str", StringRandUtil.getRandomString(32));
        dataMap.put("sign", sign(dataMap,WechatPayAppUtil.getSecret()));
        return dataMap;
    }

    @Override
    public String getOpenIdByCode(String code){
        // The OAuth authorization code is exchanged over a plain GET; the JSON reply is read as a
        // map, and a blank openid is logged but still returned to the caller.
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid="+ WechatPayAppUtil.getAppId() + "&secret=" + WechatPayAppUtil.getAppSecret() + "&code=" + code + "&grant_type=authorization_code";
        String resultStr = HttpClientUtil.sendGet(url);
        Map<String,String> map = (Map<String,String>)JSONObject.parse(resultStr);
        String openId = map.get("openid");
        if(StringUtils.isBlank(openId)){
            AppLogUtil.warn(logger,"获取用户openId失败,code = {} ,返回报文 = {}",code,resultStr);
        }
        return openId;
    }


    @Override
    public void transAccount(String account, String fundId, Integer amount) {
        // Transfers are not supported on this channel, and every call throws.
        throw new QihoException("微信支付暂不支持转账");
    }

}
