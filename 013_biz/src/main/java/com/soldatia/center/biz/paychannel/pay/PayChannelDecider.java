/*
 * Keeps a static map from pay type to processor, which processors fill at startup through
 * registPaychannel; decidePayChannel then returns the processor for a type, or null when none has
 * registered.
 */
package com.soldatia.center.biz.paychannel.pay;

import com.soldatia.center.api.enums.PayTypeEnum;
import com.soldatia.center.api.exception.QihoException;

import java.util.EnumMap;

import org.springframework.stereotype.Component;

/**
 * 支付通道决策器
 */
@Component("payChannelDecider")
public class PayChannelDecider {
    
	/**
	 * Static, so registration and lookups share one map; a second registration for a type replaces
	 * the first.
	 */
	private static EnumMap<PayTypeEnum, PayChannelProcessor> payChannelMap = new EnumMap<PayTypeEnum, PayChannelProcessor>(PayTypeEnum.class);
	
	public PayChannelProcessor decidePayChannel(PayTypeEnum payType) {
	    return payChannelMap.get(payType);
	}

	public static void registPaychannel(PayTypeEnum payType,
	        PayChannelProcessor payChannelProcessor) {
	    if (null != payType && null != payChannelProcessor) {	        
	        payChannelMap.put(payType, payChannelProcessor);
	    } else {
	        throw new QihoException("registPaychannel 时参数出现null");
	    }
	}

}
