/*
 * Groups the string constants for a payment gateway's messages into nested interfaces: request
 * defaults, field names used as map keys, asynchronous reply bodies, status codes and interface
 * codes. Interface fields are implicitly public static final, so callers read them directly, for
 * example NowPayKey.signature, without creating any object. The status interfaces reuse the codes
 * "A001" to "A003", so the meaning of a code depends on which interface it is compared against.
 */
package com.soldatia.center.api.constant;

public class NowPayConstant {
	
	/**
	 * 接口默认值
	 * 
	 */
	public interface DefaultValue {
		
		/**
		 * Defaults are raw strings; each is meant to be stored in a request map under the field
		 * name of the same topic in NowPayKey.
		 */
		String default_version = "1.0.0";
		
		String default_charset = "UTF-8";
		
		/**
		 * Names the MD5 signing method, which matches the MD5 check that SignCheckUtil performs on
		 * signed maps.
		 */
		String default_code = "MD5";
		
		String default_deviceType = "0601";
		
		String def_outtype = "2";
		
		String def_payChannelType = "13";
		
		/**
		 * Kept as a string, not a number, so it can be placed straight into a string-valued
		 * parameter map.
		 */
		String def_mhtCurrencyType = "156";
		
		String def_mhtOrderType = "01";
	}

	/**
	 * key值相关
	 *
	 */
	public interface NowPayKey {
		/**接口名称*/
		String funcode =  "funcode";
		/**接口版本号*/
		String version =  "version";
		/**签名方法*/
		String mhtSignType =  "mhtSignType";
		/**签名数据*/
		String mhtSignature =  "mhtSignature";
		/**应用ID号*/
		String appId =  "appId";
		/**商品交易订单号*/
		String mhtOrderNo =  "mhtOrderNo";
		/**商品子商户号*/
		String mhtSubMchId =  "mhtSubMchId";
		/**商品名称*/
		String mhtOrderName =  "mhtOrderName";
		/**商品交易类型*/
		String mhtOrderType =  "mhtOrderType";
		/**商品交易币种*/
		String mhtCurrencyType =  "mhtCurrencyType";
		/**商品交易金额*/
		String mhtOrderAmt =  "mhtOrderAmt";
		/**商品订单详情*/
		String mhtOrderDetail =  "mhtOrderDetail";
		/**订单超时时间*/
		String mhtOrderTimeOut =  "mhtOrderTimeOut";
		/**订单生成时间*/
		String mhtOrderStartTime =  "mhtOrderStartTime";
		/**业务通知地址*/
		String notifyUrl =  "notifyUrl";
		/**前台通知地址*/
		String frontNotifyUrl =  "frontNotifyUrl";
		/**商品交易字符集*/
		String mhtCharset =  "mhtCharset";
		/**设备类型*/
		String deviceType =  "deviceType";
		/**支付渠道类型*/
		String payChannelType =  "payChannelType";
		/**商户保留域*/
		String mhtReserved =  "mhtReserved";
		/**输出类型*/
		String outputType =  "outputType";
		/**支付限制*/
		String mhtLimitPay =  "mhtLimitPay";
		/**限制卡号*/
		String payAccNo =  "payAccNo";
		/**商品标记*/
		String mhtGoodsTag =  "mhtGoodsTag";
		/**消费者创建IP*/
		String consumerCreateIp =  "consumerCreateIp";
		/**订单交易状态*/
		String transStatus =  "transStatus";
		/**支付状态*/
		String tradeStatus =  "tradeStatus";
		/**外部支付渠道号*/
		String nowPayOrderNo =  "nowPayOrderNo";
		/**支付者ID*/
		String payConsumerId =  "payConsumerId";
		/**签名算法*/
		String signType =  "signType";
		/**签名*/
		String signature =  "signature";
		/**应答码*/
		String responseCode =  "responseCode";
		/**应答消息*/
		String responseMsg =  "responseMsg";
		/**退款商户订单号*/
		String mhtRefundNo =  "mhtRefundNo";
		/**退款原因*/
		String reason =  "reason";
		
		/**金额，单位为分*/
		String amount =  "amount";
		
		/**
		 * The constant is upper case but the key on the wire is lower case "tn", so lookups must
		 * use this value, not the constant's name.
		 */
		String TN =  "tn";

		
		
	}
	
	/**
	 * 其他异步响应
	 *
	 */
	public interface AsyncResponse {
		
		/**
		 * Exact reply bodies for an asynchronous notification; any change in spelling or case
		 * alters the text that is sent back.
		 */
		String SUCCESS =  "success=Y";
		
		String FAIL =  "success=N";
	}
	
	/**
	 * 进度值相关
	 * A002：交易失败
	 * A003：交易未明，查询接口交易状态更新中间状态，最终状态会通过通知接口或者查询接口返回
	 *
	 */
	public interface OrderPayStatus {
		
		/**
		 * "A001" also means success in refundStatus and OrderResponseStatus, so check it against
		 * the interface that matches the message being read.
		 */
		String PAY_SUCCESS =  "A001";
		
		/**
		 * Shares its value with refundStatus.FAIL and OrderResponseStatus.FAIL.
		 */
		String PAY_FAIL =  "A002";
		
		String NOT_KNOW =  "A003";
		
		/**受理成功*/
		String ACCEPT_SUCCESS =  "A004";
		
		/**受理失败*/
		String ACCEPT_FAIL =  "A005";
	}

	/**
	 * 退款结果代码
	 *
	 */
	public interface refundRespCode {

		/**成功*/
		String SUCCESS =  "R000";
	}
	/**
	 * 进度状态相关
	 * A002：失败
	 * A003：退款中
	 *
	 */
	public interface refundStatus {
		/**退款成功*/
		String SUCCESS =  "A001";
		/**退款失败*/
		String FAIL =  "A002";
		/**退款中*/
		String ACCEPTING =  "A003";
		/**受理成功*/
		String ACCEPTSUCCESS =  "A004";
	}

	/**
	 * 进度状态相关
	 * A002：失败
	 * A003：交易未明
	 *
	 */
	public interface OrderResponseStatus {
		/**支付成功*/
		String SUCCESS =  "A001";
		/**支付失败*/
		String FAIL =  "A002";
		/**交易未明*/
		String NOT_KNOW =  "A003";
	}
	
	/**
	 * 接口名称
	 *
	 */
	public interface FunCode { 
		/**
		 * 发起支付
		 */
		String PAY_SUBMIT =  "WP001";
		
		/**
		 * 查询订单
		 */
		String PAY_QUERY =  "MQ002";
		
		/**
		 * 退款
		 */
		String REFUND_SUBMIT = "R001";
		/**
		 * 退款查询
		 */
		String REFUND_QUERY = "Q001";
	}
}
