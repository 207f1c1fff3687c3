/*
 * Wraps Apache HttpClient for form, plain-string and JSON POSTs and simple GETs, and returns the
 * response body as a string instead of throwing. Two pooled clients are built once at class load:
 * one keeps the library's default cookie handling and one ignores cookies. The convenience
 * overloads pick one of these clients, fill in UTF-8 and delegate to the method that takes a
 * client and charset. Failures are logged and turned into a fallback value: an empty string for
 * sendPost and sendGet, and null for postData, sendPostJson and postUseSelfBody.
 */
package com.soldatia.center.api.util;

import cn.com.duiba.wolf.perf.timeprofile.DBTimeProfile;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.MapUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpClientUtil {


	private static final Logger LOG = LoggerFactory.getLogger(HttpClientUtil.class);



	/** 默认client**/
	private static HttpClient defaultClient = HttpClientUtil.createHttpClient(500, 50, 1000, 1000, 1000);
	/**
	 * 不存cookie的client
	 */
	private static HttpClient noCookieClient = HttpClientUtil.createCookieSpecHttpClient(500, 50, 1000, 1000, 1000, "ignoreCookies");

	/**
	 * 新建http httpClient
	 *
	 * @param maxTotal                最大连接数
	 * @param maxPerRoute             单路由最大连接数
	 * @param socketTimeout           socket读取超时
	 * @param connectTimeout          连接超时
	 * @param connectionRequestTimeout 获取链接超时
	 * @return
	 */
	public static HttpClient createHttpClient(int maxTotal, int maxPerRoute, int socketTimeout, int connectTimeout, int connectionRequestTimeout) {

		// Timeouts are in milliseconds. The connection-request timeout bounds how long execute
		// waits for a free pooled connection once maxTotal or maxPerRoute is reached.
		RequestConfig defaultRequestConfig = RequestConfig
				.custom()
				.setSocketTimeout(socketTimeout)
				.setConnectTimeout(connectTimeout)
				.setConnectionRequestTimeout(connectionRequestTimeout).build();
		// Each call creates a separate pool, so clients built here share no connections or limits
		// with defaultClient.
		PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();
		cm.setMaxTotal(maxTotal);
		cm.setDefaultMaxPerRoute(maxPerRoute);
		return HttpClients.custom().setConnectionManager(cm).setDefaultRequestConfig(defaultRequestConfig).build();
	}

	/**
	 * 新建httpClient 可以设置CookieSpec属性
	 *
	 * @param maxTotal
	 * @param maxPerRoute
	 * @param socketTimeout
	 * @param connectTimeout
	 * @param connectionRequestTimeout
	 * @param cookieSpec               {@link org.apache.http.client.config.CookieSpecs}
	 * @return
	 */
	private static HttpClient createCookieSpecHttpClient(int maxTotal, int maxPerRoute, int socketTimeout, int connectTimeout, int connectionRequestTimeout, String cookieSpec) {

		// The only difference from createHttpClient is that the cookie spec name becomes the
		// default for every request of the returned client.
		RequestConfig defaultRequestConfig = RequestConfig.custom().setCookieSpec(cookieSpec).setSocketTimeout(socketTimeout).setConnectTimeout(connectTimeout).setConnectionRequestTimeout(connectionRequestTimeout).build();
		PoolingHttpClientConnectionManager cm = new PoolingHttpClientConnectionManager();
		cm.setMaxTotal(maxTotal);
		cm.setDefaultMaxPerRoute(maxPerRoute);
		return HttpClients.custom().setConnectionManager(cm).setDefaultRequestConfig(defaultRequestConfig).build();
	}

	/**
	 * post发送连接
	 *
	 * @param url      url
	 * @param params   参数
	 * @param encoding 编码
	 * @return
	 */
	public static String sendPost(HttpClient httpClient, String url, Map<String, String> params, final Charset encoding) {
		String resp = "";
		HttpPost httpPost = new HttpPost(url);
		// With null or empty params no entity is set, so the POST goes out without a body.
		if (MapUtils.isNotEmpty(params)) {
			List<NameValuePair> formParams = Lists.newArrayListWithCapacity(params.size());
			// Each map entry becomes one form field encoded with the given charset, in the map's
			// iteration order; for example, {a=1} becomes the body a=1.
			params.forEach((k, v) -> formParams.add(new BasicNameValuePair(k, v)));
			UrlEncodedFormEntity postEntity = new UrlEncodedFormEntity(formParams, encoding);
			httpPost.setEntity(postEntity);
		}
		CloseableHttpResponse response = null;
		try {
			// Only the execute call is timed under the label "execute"; reading the body
			// afterwards falls outside the profiled span.
			DBTimeProfile.enter("execute");
			response = (CloseableHttpResponse) httpClient.execute(httpPost);
			DBTimeProfile.release();
			// The given charset is only a fallback when the response declares no charset of its
			// own.
			resp = EntityUtils.toString(response.getEntity(), encoding);
		} catch (IOException e) {
			// Any I/O or protocol failure is logged and the initial empty string is returned, so
			// callers cannot tell a failure from an empty body.
			LOG.warn("发送post请求失败,url={}", url, e);
		} finally {
			if (response != null) {
				try {
					// Closing the response hands its connection back to the pool; otherwise the
					// 50-per-route limit would run out.
					response.close();
				} catch (IOException e) {
					LOG.warn("关闭response失败", e);
				}
			}
		}
		return resp;
	}

	/**
	 * post发送连接
	 *
	 * @param url    url
	 * @param params 参数
	 * @return
	 */
	public static String sendPost(String url, Map<String, String> params) {
		// UTF-8 is used both to encode the form and as the fallback charset for the reply.
		final Charset encoding = Charset.forName("utf8");
		return sendPost(HttpClientUtil.defaultClient, url, params, encoding);
	}

	/**
	 * post方式请求，不带cookie
	 *
	 * @param url
	 * @param params
	 * @return
	 */
	public static String sendPostByIgnoreCookies(String url, Map<String, String> params) {
		// Same as sendPost(url, params), but sent through noCookieClient.
		final Charset encoding = Charset.forName("utf8");
		return sendPost(HttpClientUtil.noCookieClient, url, params, encoding);
	}

	/**
	 * get请求
	 *
	 * @param url url
	 * @return
	 */
	public static String sendGet(HttpClient httpClient, String url, final Charset encoding) {

		// Unlike sendPost, this request is not wrapped in DBTimeProfile; errors likewise yield an
		// empty string.
		HttpGet httpget = new HttpGet(url);
		String resp = "";
		CloseableHttpResponse response = null;
		try {
			response = (CloseableHttpResponse) httpClient.execute(httpget);
			resp = EntityUtils.toString(response.getEntity(), encoding);
		} catch (IOException e) {
			LOG.warn("发送get请求失败", e);
		} finally {
			if (response != null) {
				try {
					response.close();
				} catch (IOException e) {
					LOG.warn("关闭response失败", e);
				}
			}
		}
		return resp;
	}

	/**
	 * get请求
	 *
	 * @param url url
	 * @return
	 */
	public static String sendGet(String url) {
		final Charset encoding = Charset.forName("utf8");
		return sendGet(HttpClientUtil.defaultClient, url, encoding);
	}

	/**
	 * 发送xml
	 *
	 * @param url      url
	 * @param inputXml inputXml
	 * @return
	 */
	public static String postData(String url, String inputXml) {
		return postData(url, inputXml, "utf-8");
	}

	/**
	 * 发送xml
	 *
	 * @param url      url
	 * @param inputXml inputXml
	 * @param encoding
	 * @return
	 */
	public static String postData(String url, String inputXml, String encoding) {
		return postData(url, inputXml, encoding, true);
	}

	/**
	 * 发送xml
	 *
	 * @param url         url
	 * @param inputXml    inputXml
	 * @param encoding
	 * @param isSetHeader
	 * @return
	 */
	public static String postData(String url, String inputXml, String encoding,
	                              boolean isSetHeader) {
		HttpPost httpPost = new HttpPost(url);
		// The string body is labelled form-urlencoded whatever its content; passing false leaves
		// only the content type that StringEntity supplies.
		if (isSetHeader) {
			httpPost.addHeader("Content-Type",
					"application/x-www-form-urlencoded");
		}
		String result = null;
		try {
			// An unknown encoding name makes this constructor throw UnsupportedEncodingException,
			// which is logged, and null is returned.
			StringEntity strEntity = new StringEntity(inputXml, encoding);
			strEntity.setContentEncoding(encoding);
			httpPost.setEntity(strEntity);
			// Always goes through defaultClient, whatever the caller's cookie needs are.
			HttpResponse response = defaultClient.execute(httpPost);
			HttpEntity resEntity = response.getEntity();
			if (resEntity != null) {
				// The reply is trimmed of surrounding whitespace. The result stays null when the
				// response has no entity or any step throws.
				result = EntityUtils.toString(resEntity, encoding).trim();
			}
		} catch (UnsupportedEncodingException e) {
			log.error("HttpClientUtil post Data UnsupportedEncodingException ",e);
		} catch (ClientProtocolException e) {
			log.error("HttpClientUtil post Data ClientProtocolException ",e);
		} catch (IOException e) {
			log.error("HttpClientUtil post Data IOException ",e);
		} finally {
			// Runs whether or not the body was read, so an unread response does not keep holding
			// its pooled connection.
			httpPost.abort();
		}
		return result;
	}

	/**
	 * 发送json
	 *
	 * @param url      url
	 * @param jsonData jsonData
	 * @return
	 */
	public static String sendPostJson(String url, String jsonData) {
		return sendPostJson(url, jsonData, "utf-8");
	}

	/**
	 * 发送json
	 *
	 * @param url      url
	 * @param jsonData jsonData
	 * @param encoding
	 * @return
	 */
	public static String sendPostJson(String url, String jsonData, String encoding) {
		return sendPostJson(url, jsonData, encoding, true);
	}

	/**
	 * 发送json
	 *
	 * @param url         url
	 * @param jsonData    jsonData
	 * @param encoding
	 * @param isSetHeader
	 * @return
	 */
	public static String sendPostJson(String url, String jsonData, String encoding,
	                                  boolean isSetHeader) {
		HttpPost httpPost = new HttpPost(url);
		if (isSetHeader) {
			// Same flow as the four-argument postData; only the application/json content type and
			// the log messages differ.
			httpPost.addHeader("Content-Type",
					"application/json");
		}
		String result = null;
		try {
			StringEntity strEntity = new StringEntity(jsonData, encoding);
			strEntity.setContentEncoding(encoding);
			httpPost.setEntity(strEntity);
			HttpResponse response = defaultClient.execute(httpPost);
			HttpEntity resEntity = response.getEntity();
			if (resEntity != null) {
				result = EntityUtils.toString(resEntity, encoding).trim();
			}
		} catch (UnsupportedEncodingException e) {
			log.error("HttpClientUtil post JSON UnsupportedEncodingException ",e);
		} catch (ClientProtocolException e) {
			log.error("HttpClientUtil post JSON ClientProtocolException ",e);
		} catch (IOException e) {
			log.error("HttpClientUtil post JSON IOException ",e);
		} finally {
			httpPost.abort();
		}
		return result;
	}

	/**
	 * 使用自定义post请求(可以设置httpPost的参数,或者取消它的一些默认的配置)
	 *
	 * @param httpPost
	 * @param encoding
	 * @return
	 */
	public static String postUseSelfBody(HttpPost httpPost, String encoding) {
		// Sends a request the caller prepared in full (headers, entity, per-request config)
		// through defaultClient. Any exception is logged and gives null.
		String result = null;
		try {
			HttpResponse response = defaultClient.execute(httpPost);
			HttpEntity resEntity = response.getEntity();
			if (resEntity != null) {
				result = EntityUtils.toString(resEntity, encoding).trim();
			}
		} catch (Exception e) {
			LOG.warn("发送post请求失败", e);
		} finally {
			// The caller's request object is aborted once the call finishes, on success or
			// failure.
			httpPost.abort();
		}
		return result;
	}

	/**
	 * Private, so the class is used only through its static members.
	 */
	private HttpClientUtil() {
	}




	private static final Logger log = LoggerFactory.getLogger(HttpClientUtil.class);

}
