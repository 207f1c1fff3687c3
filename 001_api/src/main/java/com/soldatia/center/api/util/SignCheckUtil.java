/*
 * Checks a signed map by removing signature, and signType when asked, then having MD5Facade
 * validate the remaining fields against appKey; the caller's map is changed.
 */
package com.soldatia.center.api.util;

import java.util.Map;

import com.soldatia.center.api.constant.NowPayConstant.NowPayKey;

public class SignCheckUtil {

	public static Boolean signCheck(Map<String, String> dataMap,Boolean isRemoveSignType,String appKey){
		
		// A null flag throws NullPointerException when it is unboxed.
		if(isRemoveSignType){

			dataMap.remove(NowPayKey.signType);

		}
		String signature = dataMap.remove(NowPayKey.signature);
		
		return MD5Facade.validateFormDataParamMD5(dataMap, appKey, signature);
		
	}
	
}
