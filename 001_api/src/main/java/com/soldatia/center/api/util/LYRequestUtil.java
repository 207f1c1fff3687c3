/*
 * Asks a remote channel API whether a mobile number, or a name and ID-card pair, passes
 * qualification for a given card type. Both checks return true at once for MobileCardTypeEnum.YD.
 * Otherwise they build a body map, attach a header signed over that body, and POST both as JSON
 * through HttpClientUtil.sendPostJson to ONLINE_URL. Only a reply whose code is the string "200"
 * is accepted; any exception along the way is logged and reported as false.
 */
package com.soldatia.center.api.util;

import cn.com.duiba.wolf.utils.UUIDUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.soldatia.center.api.enums.strategy.MobileCardTypeEnum;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 手机卡资质校验请求工具类
 *
 */
public class LYRequestUtil {

    private static final Logger log = LoggerFactory.getLogger(LYRequestUtil.class);

    /**
     * Passed to RSAUtil.encrypt when signing each request body.
     */
    public static String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAnayPtjNvMWVIC5wRLgVVZLRUmMYyp1FRHroVKzWbXZnJBJkygJeVll/BBVJuMTpqLe3XYE46SxBnmohbXeGfTsk0qqtlMfibe7RVXO5kncIOoFcX6qWSvukN9KRDhJAssTPlCNm2rBgQPTwwWism1uJAAzPgnVSSl58dmRzLXsp5oRCUUMJAqu36r20eA3AwUnQFRePXZ403gi8azMoBxbYKhUgxMFDrNTxtERRNyAVy2rwu4IgGgd6NIHl4VO4rtFGa+eE/Jneop/LNKovjmn7M0eb8aAzMI4ZB7+xFX4rYySMvh1KpvCHu2FAzTUGgPuG8Xya0L3Ydfc602CuReQIDAQAB";

    public static String VERSION = "1.0.0";

    public static String LT_PRODUCT_ID = "xfk";

    public static String DX_PRODUCT_ID = "bjdxk29yqy";

    /**
     * Sent as appId in every request header.
     */
    public static String APP_ID = "YOUR_APP_ID";

    public static String DAILY_URL = "http://apitest.channel.example/";

    public static String ONLINE_URL = "https://api.channel.example/";

    /**
     * 手机号资质验证
     * @param mobile
     */
    public static Boolean checkMobileQualification(String mobile, Integer mobileCardType){
        // MobileCardTypeEnum.YD is accepted without a remote call; a null type goes on to the
        // request.
        if(MobileCardTypeEnum.YD.getType().equals(mobileCardType)){
            return true;
        }

        try {
            Map<String, String> body = new HashMap<String, String>();

            body.put("mobile", mobile);
            // The DX type uses DX_PRODUCT_ID; every other type, null included, falls back to
            // LT_PRODUCT_ID.
            body.put("productId", MobileCardTypeEnum.DX.getType().equals(mobileCardType)?DX_PRODUCT_ID:LT_PRODUCT_ID);

            Map<String, Object> param = new HashMap<String, Object>();
            // The header must be built from the finished body map, because the sign covers the
            // body's JSON. Fields added to body afterwards would be sent without being covered by
            // the sign.
            param.put("header", getRequestHeader(body));
            param.put("body", body);

            String url = ONLINE_URL + "verifyHySetMealMobile";
            String result = HttpClientUtil.sendPostJson(url, JSON.toJSONString(param));
            log.info("checkMobileQualification, param {}, result {}", JSON.toJSONString(param), result);
            JSONObject resultObject = JSONObject.parseObject(result);
            // Only a code of exactly the string "200" counts as passing; any other code, or a
            // missing one, returns false.
            return "200".equals(resultObject.getString("code"));
        } catch (Exception ex){
            log.warn("checkMobileQualification error", ex);
            // Signing, network and parse errors all end here, so a failed call looks the same as a
            // rejection.
            return false;
        }
    }

    /**
     * 校验用户姓名及身份证是否实名制一致
     * @param idCard
     * @param mobileCardType
     * @param userName
     * @return
     */
    public static Boolean checkCardUserInfo(String idCard, Integer mobileCardType, String userName){
        if(MobileCardTypeEnum.YD.getType().equals(mobileCardType)){
            return true;
        }

        try {
            Map<String, String> body = new HashMap<String, String>();

            body.put("userName", userName);
            body.put("productId", MobileCardTypeEnum.DX.getType().equals(mobileCardType)?DX_PRODUCT_ID:LT_PRODUCT_ID);
            body.put("userCardNo", idCard);

            Map<String, Object> param = new HashMap<String, Object>();
            param.put("header", getRequestHeader(body));
            param.put("body", body);

            String url = ONLINE_URL + "checkCardUserInfo";
            String result = HttpClientUtil.sendPostJson(url, JSON.toJSONString(param));
            // Logs the body alone, without the signed header.
            log.info("checkCardUserInfo, param {}, result {}", JSON.toJSONString(body), result);
            JSONObject resultObject = JSONObject.parseObject(result);
            return "200".equals(resultObject.getString("code"));
        } catch (Exception ex){
            log.warn("checkCardUserInfo error", ex);
            return false;
        }
    }

    /**
     * 获取请求头部
     * @param param
     * @return
     * @throws Exception
     */
    private static Map<String, String> getRequestHeader(Map<String, String> param) throws Exception{
        // requestId is a fresh UUID on each call, so two identical checks still send different
        // headers.
        Map<String, String> header = new HashMap<String, String>();
        header.put("appId", APP_ID);
        header.put("version", VERSION);
        header.put("sign", RSAUtil.encrypt(JSON.toJSONString(param), PUBLIC_KEY));
        header.put("requestId", UUIDUtils.createUUID());

        return header;
    }
}
