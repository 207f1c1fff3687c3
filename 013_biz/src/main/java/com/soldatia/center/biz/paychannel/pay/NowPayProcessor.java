/*
 * Builds MD5-signed form requests for the NOWPAY payment channel, posts them, parses the
 * form-encoded replies, checks their signatures and turns them into return values or fund order
 * updates. The pay request and the pay-status query go to getNowpayUrl. The refund request and the
 * refund query both go to getRefundUrl. Each request is signed with the app key from NowPayAppUtil
 * before it is URL-encoded. Spring injects the order and fund services, and afterPropertiesSet
 * registers the bean with PayChannelDecider so that NOWPAY requests reach it.
 */
package com.soldatia.center.biz.paychannel.pay;

import com.google.common.collect.Maps;
import com.soldatia.center.api.dto.FundOrderDto;
import com.soldatia.center.api.dto.OrderDto;
import com.soldatia.center.api.dto.PayDto;
import com.soldatia.center.api.enums.FundStatusEnum;
import com.soldatia.center.api.enums.PayTypeEnum;
import com.soldatia.center.api.exception.QihoException;
import com.soldatia.center.api.util.FormDataConvertUtil;
import com.soldatia.center.api.util.MD5Facade;
import com.soldatia.center.api.util.NowPayAppUtil;
import com.soldatia.center.api.util.SignCheckUtil;
import com.soldatia.center.biz.model.RefundResult;
import com.soldatia.center.biz.service.order.FundOrderService;
import com.soldatia.center.biz.service.order.OrderService;
import com.soldatia.center.common.dao.QihoFundOrderDAO;
import com.soldatia.center.common.util.AppLogUtil;
import com.soldatia.center.api.util.HttpClientUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Component;

/**
 * 现在支付
 */
@Component
public class NowPayProcessor extends PayChannelProcessor implements
    InitializingBean {

  Logger                    logger                 = LoggerFactory.getLogger(getClass());

  /** 前台回调地址,订单id拼接在末尾*/
  private static final String FRONT_NOTIFY_URL = "http://dev-www.mall.example/order/success?orderId=";

  @Resource
  private OrderService orderService;

  @Resource
  private QihoFundOrderDAO qihoFundOrderDAO;

  @Resource
  private FundOrderService fundOrderService;

  /**
   * Returns the "tn" value from the reply only when the reply signature checks out and
   * responseCode equals A001, ignoring case. Every other outcome returns an empty string,
   * including a bad signature, another response code or any exception. Callers must treat "" as
   * failure.
   */
  @Override
  public String payExecute(String orderId, Map<String, String> params) {
    try {
      //根据订单id 获取支付所需数据
      Map<String, String> dataMap = packageParamToMap(orderId);

      String parmaStr = FormDataConvertUtil.postFormLinkReportWithURLEncode(dataMap);

      String httpResultStr = HttpClientUtil.postData(NowPayAppUtil.getNowpayUrl(), parmaStr);

      Map<String, String> resultMap = FormDataConvertUtil
          .parseFormDataPatternReportWithDecode(httpResultStr);

      // This exception is caught by the method's own catch, so a missing reply also ends in an
      // empty string.
      if (null == resultMap) {
        throw new QihoException("请求支付返回结果为空");
      }

      //验证返回结果签名
      boolean isValidSignature = SignCheckUtil.signCheck(resultMap, false, NowPayAppUtil.getAppKey());

      if (isValidSignature) {
        // If the reply has no responseCode, calling equalsIgnoreCase on null throws, and the catch
        // turns that into an empty string.
        if (resultMap.get("responseCode").equalsIgnoreCase("A001")) {
          return resultMap.get("tn");
        } else {
          AppLogUtil.warn(logger, "申请付款失败 msg={}", resultMap.get("responseMsg"));
        }
      } else {
        AppLogUtil.warn(logger, "验签失败 orderId={}", orderId);
      }

    } catch (Exception e) {
      AppLogUtil.error(logger, "现在支付异常 msg={}", e.getMessage());
    }
    return "";
  }

  @Override
  public void refund(String orderId, String fundId, Integer refundAmt) {
    try {

      // Every failure in this block is logged and then rethrown, so the caller learns that the
      // refund request did not go through.
      Map<String, String> dataMap = buildRefundParam(orderId, fundId, refundAmt);

      String parmaStr = FormDataConvertUtil.postFormLinkReportWithURLEncode(dataMap);

      String httpResultStr = HttpClientUtil.postData(NowPayAppUtil.getRefundUrl(), parmaStr);

      Map<String, String> resultMap = FormDataConvertUtil
          .parseFormDataPatternReportWithDecode(httpResultStr);

      if (null == resultMap) {
        throw new QihoException("请求退款返回结果为空");
      }

      //验证返回结果签名
      boolean isValidSignature = SignCheckUtil.signCheck(resultMap, true, NowPayAppUtil.getAppKey());


      // The fund order is loaded whatever the signature result, but it is written back only on the
      // valid-signature branch. If this lookup yields null, the setter below throws and the catch
      // rethrows it as QihoException.
      FundOrderDto dto = fundOrderService.findByFundId(fundId);

      if (isValidSignature) {
        String transStatus = resultMap.get("tradeStatus");
        String responseCode = resultMap.get("responseCode");
        dto.setOutSeqNo(resultMap.get("nowPayOrderNo"));

        // Status mapping: A001 with R000 marks the refund SUCCESS, and A002 marks it FAILED
        // whatever the response code. Any other pair leaves fundStatus as it was. The update below
        // still saves the new nowPayOrderNo as outSeqNo.
        if ("A001".equals(transStatus) && "R000".equals(responseCode)) {
          dto.setFundStatus(FundStatusEnum.SUCCESS.getCode());
        } else if ("A002".equals(transStatus)) {
          dto.setFundStatus(FundStatusEnum.FAILED.getCode());
          AppLogUtil.warn(logger, "发送退款请求失败 orderId={} fundId={} reefundAmt={} responseMsg={}", orderId,
              fundId, refundAmt, resultMap.get("responseMsg"));
        }

        fundOrderService.update(dto);
      } else {
        // On a bad signature nothing is saved and no exception is thrown, so the caller sees a
        // normal return.
        AppLogUtil.warn(logger, "验签失败 orderId={} fundId={} reefundAmt={}", orderId, fundId, refundAmt);
      }
    } catch (Exception e) {
      AppLogUtil.error(logger, "请求退款异常 msg={}", e.getMessage());
      throw new QihoException("请求退款异常");
    }
  }

  /**
   * Sends a Q001 refund query keyed only by fundId; orderId is not placed in the request. Success
   * needs all three checks together: a valid signature, responseCode R000 and tradeStatus A001.
   * Anything else returns a result with isSuccess false.
   */
  @Override
  public RefundResult refundQuery(String orderId, String fundId) {

    // This object is returned with isSuccess set to false when an exception is caught.
    RefundResult refundResult = new RefundResult();

    try {

      Map<String, String> dataMap = buildRefundQueryParam(fundId);

      String parmaStr = FormDataConvertUtil.postFormLinkReportWithURLEncode(dataMap);

      String httpResultStr = HttpClientUtil.postData(NowPayAppUtil.getRefundUrl(), parmaStr);

      Map<String, String> resultMap = FormDataConvertUtil
          .parseFormDataPatternReportWithDecode(httpResultStr);

      if (null == resultMap) {
        throw new QihoException("查询退款请求返回结果为空");
      }

      //验证返回结果签名
      boolean isValidSignature = SignCheckUtil.signCheck(resultMap, true, NowPayAppUtil.getAppKey());

      // The status fields are read before the signature is known to be valid, but they only act on
      // the result together with isValidSignature.
      String transStatus = resultMap.get("tradeStatus");
      String responseCode = resultMap.get("responseCode");

      if (isValidSignature && "R000".equals(responseCode) && "A001".equals(transStatus)) {

        refundResult.setFundId(resultMap.get("mhtRefundNo"));
        refundResult.setOrderId(resultMap.get("mhtOrderNo"));
        // A missing or non-numeric amount throws here and lands in the catch. The result is then
        // returned with fundId and orderId filled and isSuccess false.
        refundResult.setRefundAmt(Integer.valueOf(resultMap.get("amount")));
        refundResult.setIsSuccess(true);
        refundResult.setRefundStatus("success");
        refundResult.setRefundReason(resultMap.get("reason"));
        refundResult.setOutTradeNo(resultMap.get("nowPayOrderNo"));

      } else {
        refundResult.setIsSuccess(false);
      }

    } catch (Exception e) {
      AppLogUtil.error(logger, "请求退款异常 msg={}", e.getMessage());
      refundResult.setIsSuccess(false);
    }

    return refundResult;
  }

  /**
   * Removes "signature" from the caller's map, so the map no longer holds that entry after the
   * call. If the entry is absent, null is passed on as the expected signature.
   */
  @Override
  public boolean verify(Map<String, String> params) {

    //验签的时候需要先剥离签名字符串
    String signature = params.remove("signature");

    return MD5Facade.validateFormDataParamMD5(params, NowPayAppUtil.getAppKey(),
        signature);
  }

  /**
   * 构造退款参数
   * @param orderId
   * @param fundId
   * @param refundAmt
   * @return
   */
  private Map<String, String> buildRefundParam(String orderId, String fundId, Integer refundAmt) {
    // The MD5 signature covers only the seven fields put below, because signType and mhtSignature
    // are added after it is computed. The refund reason is fixed text. A null refundAmt throws on
    // toString, and refund rethrows that as QihoException.
    Map<String, String> dataMap = new HashMap<>();

    dataMap.put("funcode", "R001");
    dataMap.put("appId", NowPayAppUtil.getAppId());
    dataMap.put("mhtOrderNo", orderId);
    dataMap.put("mhtRefundNo", fundId);
    dataMap.put("reason", "订单超时");
    dataMap.put("mhtCharset", "UTF-8");
    dataMap.put("amount",refundAmt.toString());

    String mhtSignature =
        MD5Facade.getFormDataParamMD5(dataMap, NowPayAppUtil.getAppKey(),
            "UTF-8");

    dataMap.put("signType", "MD5");
    dataMap.put("mhtSignature", mhtSignature);

    return dataMap;
  }

  /**
   * Signs funcode, mhtRefundNo, mhtCharset and appId. signType and mhtSignature are added
   * afterwards and are not part of the signed content.
   */
  private Map<String, String> buildRefundQueryParam(String fundId) {
    Map<String, String> dataMap = new HashMap<>();

    dataMap.put("funcode", "Q001");
    dataMap.put("mhtRefundNo", fundId);
    dataMap.put("mhtCharset", "UTF-8");
    dataMap.put("appId", NowPayAppUtil.getAppId());

    String mhtSignature =
        MD5Facade.getFormDataParamMD5(dataMap, NowPayAppUtil.getAppKey(),
            "UTF-8");

    dataMap.put("signType", "MD5");
    dataMap.put("mhtSignature", mhtSignature);
    return dataMap;
  }

  /**
   * 对支付参数item数据进行格式化
   * @param orderId
   * @return
   */
  private Map<String, String> packageParamToMap(String orderId) {
    // Only the first fund order in the list is used for the amount and the detail. An empty list
    // throws on get(0), and payExecute turns that into an empty string. Only orderDto gets an
    // explicit null check here.
    List<FundOrderDto> resultFund = fundOrderService.findByOrderId(orderId);
    OrderDto orderDto = orderService.findByOrderId(orderId);

    if (null == orderDto) {
      throw new QihoException("通过订单id查询订单 || 付款订单异常");
    }

    FundOrderDto fundOrderDto = resultFund.get(0);

    Map<String, String> dataMap = new HashMap<>();

    //以下为请求参数列表 字段0601不变
    dataMap.put("appId", NowPayAppUtil.getAppId());
    // Unlike the refund builders, this request puts mhtSignType among the fields before signing.
    // So here the signature type is part of the signed content.
    dataMap.put("deviceType", "0601");
    dataMap.put("funcode", "WP001");
    dataMap.put("version", "1.0.0");
    dataMap.put("mhtCurrencyType", "156");
    dataMap.put("mhtOrderType", "01");
    dataMap.put("mhtCharset", "UTF-8");
    dataMap.put("payChannelType", "13");
    dataMap.put("mhtSignType", "MD5");
    dataMap.put("outputType", "2");

    //组装上传参数
    dataMap.put("mhtOrderNo", orderDto.getOrderId());
    dataMap.put("mhtOrderName", orderDto.getOrderItem().getItemName());
    // The amount is sent as the fund order's integer amount string, not the order's price. The
    // fund id goes out as mhtOrderDetail.
    dataMap.put("mhtOrderAmt", fundOrderDto.getAmt().toString());
    dataMap.put("mhtOrderDetail", fundOrderDto.getFundId());

    SimpleDateFormat dateFormat = new SimpleDateFormat(
        "yyyyMMddHHmmss");
    // The start time is the current server time as fourteen digits, year through second. A new
    // formatter is made on each call, so no formatter state is shared between threads.
    String mhtOrderStartTime = dateFormat.format(new Date());
    dataMap.put("mhtOrderStartTime", mhtOrderStartTime);
    dataMap.put("notifyUrl", NowPayAppUtil.getNotifyUrl());

    // The order id is appended to the constant query string as is, with no encoding of its own.
    dataMap.put("frontNotifyUrl", FRONT_NOTIFY_URL+orderId);

    //生成签名set
    String mhtSignature =
        MD5Facade.getFormDataParamMD5(dataMap, NowPayAppUtil.getAppKey(),
            "UTF-8");
    // The signature is added last, so it is not part of the content it signs.
    dataMap.put("mhtSignature", mhtSignature);

    return dataMap;
  }

  /**
   * An unknown order id throws QihoException to the caller, because that check sits outside the
   * try. Remote and parsing failures are caught and logged, and payResult is returned without
   * setSuccess being called. The success status here is read from "transStatus", while the refund
   * replies use "tradeStatus".
   */
  @Override
  public PayDto queryPayResult(String orderId) {
    PayDto payResult = new PayDto();
    Map<String, String> dataMap = Maps.newHashMap();
    OrderDto orderResult = orderService.findByOrderId(orderId);
    if (null == orderResult) {
      throw new QihoException("发起查询支付请求失败,订单id有误");
    }

    dataMap.put("appId", NowPayAppUtil.getAppId());
    dataMap.put("funcode", "MQ002");
    // 支付请求orderId
    dataMap.put("mhtOrderNo", orderResult.getOrderId());
    dataMap.put("version", "1.0.0");
    dataMap.put("deviceType", "0601");
    dataMap.put("mhtCharset", "UTF-8");
    dataMap.put("mhtSignType", "MD5");

    try {
      //生成签名set
      String mhtSignature =
          MD5Facade.getFormDataParamMD5(dataMap, NowPayAppUtil.getAppKey(),
              "UTF-8");
      dataMap.put("mhtSignature", mhtSignature);
      String queryForm = FormDataConvertUtil.postFormLinkReportWithURLEncode(dataMap);

      String resultCode = HttpClientUtil.postData(NowPayAppUtil.getNowpayUrl(), queryForm);

      Map<String, String> resultMap = FormDataConvertUtil
          .parseFormDataPatternReportWithDecode(resultCode);

      // There is no null check on resultMap in this method; a null reply fails inside the try and
      // only gets logged.
      boolean isValidSignature = SignCheckUtil.signCheck(resultMap, false, NowPayAppUtil.getAppKey());

      String transStatus = resultMap.get("transStatus");

      if (isValidSignature && "A001".equals(transStatus)) {

        payResult.setOrderId(resultMap.get("mhtOrderNo"));
        // A missing or non-numeric mhtOrderAmt throws here. The catch then returns payResult with
        // orderId already set and success never set.
        payResult.setPayAmt(Integer.valueOf(resultMap.get("mhtOrderAmt")));
        payResult.setPayerId(resultMap.get("payConsumerId"));
        payResult.setSuccess(true);
        payResult.setOutTradeNo(resultMap.get("nowPayOrderNo"));

      } else {
        payResult.setSuccess(false);
      }

    } catch (Exception e) {
      AppLogUtil.error(logger, "现在支付查询结果异常 msg={}", e.getMessage());
    }

    return payResult;
  }

  /**
   * Used as the registration key in afterPropertiesSet.
   */
  @Override
  PayTypeEnum getPayType() {
    return PayTypeEnum.NOWPAY;
  }

  /**
   * Spring calls this after the resource fields are injected. Only then does PayChannelDecider
   * hold this bean for NOWPAY.
   */
  @Override
  public void afterPropertiesSet() throws Exception {
    PayChannelDecider.registPaychannel(getPayType(), this);
  }

  /**
   * 获取openId
   * @param code
   * @return
   */
  @Override
  public String getOpenIdByCode(String code) {
    // This channel has no openId lookup, so every call returns null.
    return null;
  }

  @Override
  public void transAccount(String account, String fundId, Integer amount) {
    // Transfers are not offered on this channel; every call throws.
    throw new QihoException("现在支付暂不支持转账");
  }
}
