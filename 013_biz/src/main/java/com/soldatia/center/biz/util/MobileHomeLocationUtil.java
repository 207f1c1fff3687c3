/*
 * Looks up a mobile number's home location through a Baidu phone web API and cuts part of the raw
 * response out by counting braces.
 */
package com.soldatia.center.biz.util;

import com.soldatia.center.api.util.HttpClientUtil;

public class MobileHomeLocationUtil {

	public static final String url="http://mobsec-dianhua.baidu.com/dianhua_api/open/location?tel=";
	// 截取响应中第4个 "{" 到第2个 "}" 之间的内容
	public static String getHomeLocation(String mobile){
		String resp= HttpClientUtil.sendGet(url+mobile);
		// A response without "detail" gives an empty string.
		if(!resp.contains("detail")){
			return "";
		}else{
			int start=indexOfByTime(resp, "{", 4);
			int end=indexOfByTime(resp, "}", 2);
			// Both positions are one-based, so the result runs from the fourth "{" through the
			// second "}" inclusive.
			String result=resp.substring(start-1,end);
			return result;
		}
	}
	
	/**
	 * 查询字符串中子串出现的第time次, 返回位置(从1开始)
	 */
	public static int indexOfByTime(String str, String findStr, int time) {
		int subIndex = 0;
		int index = 0;
		for (int i = 1; i <= time; i++) {
			subIndex = str.indexOf(findStr);
			// Each pass adds the offset within the remaining text plus one. For "a{b{" with time
			// 2, the first pass gives 2, the text becomes "b{", and the second pass gives 4.
			index = index + 1 + subIndex;
			if (i == time) {
				break;
			}
			str = str.substring(subIndex + 1);
		}
		return index;
	}
	
}
