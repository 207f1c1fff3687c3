/*
 * Sends a conversion callback to the configured tuia endpoint. It builds the callback from the
 * query string of a landing URL. deliverData parses that URL through getParamsByUrl and sends an
 * HTTP GET. It then returns the response body or a fallback message. Both static fields must be
 * set through their setters before deliverData is called.
 */
package com.soldatia.center.biz.util;

import cn.com.duiba.wolf.utils.UrlUtils;

import com.soldatia.center.api.exception.QihoException;
import com.soldatia.center.api.params.ForwardToTuiaParams;
import com.soldatia.center.biz.service.impl.order.OrderSnapshotServiceImpl;
import com.soldatia.center.api.util.HttpClientUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TuiaDataAPIUtil {

	private static final Logger LOGGER = LoggerFactory.getLogger(TuiaDataAPIUtil.class);

	/**
	 * Used only to look up a_cid from the order id when the landing URL carries none.
	 */
	private static OrderSnapshotServiceImpl orderSnapshotServiceImpl;

	/**
	 * Base endpoint; deliverData appends the whole query string to it.
	 */
	private static String tuiaUrl;

	private TuiaDataAPIUtil() {
	}

	public static String deliverData(String url, Integer subType) {
		if (StringUtils.isBlank(url)) {
			LOGGER.warn("向推啊回传数据_url为空");
			return null;
		}
		ForwardToTuiaParams params = getParamsByUrl(url);
		if (null == params) {
			LOGGER.warn("向推啊回传数据_解析参数为空, URL={}", url);
			return null;
		}
	
		// The order id fills both a_oId and a_tuiaid, and subType is appended as passed.
		String deliverUrl = tuiaUrl + "?a_oId=" + params.getA_oId() + "&a_tuiaid=" + params.getA_oId() + "&a_cid="
				+ params.getA_cid() + "&a_timeStamp=" + params.getA_timeStamp() + "&type=" + params.getType()
				+ "&subType=" + subType;

		String callbackData = "回传推啊返回数据为空";
		try {
			LOGGER.info("向推啊回传数据, 回传URL={}", deliverUrl);
			String result = HttpClientUtil.sendGet(deliverUrl);
			// A blank response keeps the default message, so a GET that does not throw always
			// yields a non-null string.
			callbackData = StringUtils.isNotBlank(result) ? result : callbackData;
		} catch (Exception e) {
			throw new QihoException("向推啊回传数据失败, 回传URL=" + deliverUrl, e);
		}
		return callbackData;
	}

	private static ForwardToTuiaParams getParamsByUrl(String url) {
		if (StringUtils.isEmpty(url)) {
			return null;
		}
		try {
			url = new URL(url).getQuery();
		} catch (MalformedURLException e) {
			LOGGER.warn("从URL中解析参数失败, url: {}", url);
			return null;
		}

		Map<String, String> map = UrlUtils.explainURLParams(url);
		ForwardToTuiaParams forwardToTuiaParams = new ForwardToTuiaParams();
		// a_oId wins when non-blank; otherwise a_tuiaId is used, and if both are blank the id is
		// stored as "".
		String aOId = StringUtils.isNotBlank(map.get("a_oId")) ? map.get("a_oId") : map.get("a_tuiaId");
		forwardToTuiaParams.setA_oId(StringUtils.isNotBlank(aOId) ? aOId : "");
		
		String aCid = map.get("a_cid");
		// The snapshot lookup runs only when a_cid is blank and an order id exists; other misses
		// store "".
		if (StringUtils.isBlank(aCid) && StringUtils.isNotBlank(aOId)) {
			String acidByOid = orderSnapshotServiceImpl.getAcidByOid(aOId);
			forwardToTuiaParams.setA_cid(StringUtils.isNotBlank(acidByOid) ? acidByOid : "");
		} else if (StringUtils.isNotBlank(aCid)) {
			forwardToTuiaParams.setA_cid(aCid);
		} else {
			forwardToTuiaParams.setA_cid("");
		}
		forwardToTuiaParams.setChannelId(map.get("channelId"));
		// Stamped at parse time as fourteen digits, year through second, in the JVM's default time
		// zone.
		forwardToTuiaParams.setA_timeStamp(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
		return forwardToTuiaParams;
	}

	public static OrderSnapshotServiceImpl getOrderSnapshotServiceImpl() {
		return orderSnapshotServiceImpl;
	}

	public static void setOrderSnapshotServiceImpl(OrderSnapshotServiceImpl orderSnapshotServiceImpl) {
		TuiaDataAPIUtil.orderSnapshotServiceImpl = orderSnapshotServiceImpl;
	}

	public static String getTuiaUrl() {
		return tuiaUrl;
	}

	public static void setTuiaUrl(String tuiaUrl) {
		TuiaDataAPIUtil.tuiaUrl = tuiaUrl;
	}
}
