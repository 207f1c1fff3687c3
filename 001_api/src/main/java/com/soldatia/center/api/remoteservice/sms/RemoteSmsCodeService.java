package com.soldatia.center.api.remoteservice.sms;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.sms.MobileCodeDto;

/**
 * @description 短信验证码信息 remote接口
 */
@AdvancedFeignClient
public interface RemoteSmsCodeService {
	
	
	/**
	 * 保存验证码信息
	 * 
	 * @param mobileCodeDto
	 * @return boolean
	 */
	boolean saveSms(MobileCodeDto mobileCodeDto);
	
	/**
     * 根据手机号获取最新的验证码信息
     * @param mobile
     * @return mobileCodeDto
     */
    MobileCodeDto findLatestCodeByMobile(String mobile);
    
	/**
	 * 统计半小时内手机号校验次数
	 * 
	 * @param mobile
	 * @return int
	 */
	int countTimesWithInHalfHour(String mobile);
	
	/**
     * 根据手机号和code使短信验证过期
     * @param code
     * @param mobile
     * @return int
     */	
	int expireCode(String code,String mobile);
	
	/**
     * 根据手机号和code增加次数
     * @param code
     * @param mobile
     * @return int
     */    
	int addCheckTimeOnce(String code,String mobile);
	
	/**
     * 根据手机号和code获取验证次数
     * @param code
     * @param mobile
     * @return Integer
     */    
	Integer getCheckTimesByCode(String code,String mobile);
	
	/**
     * 根据手机号使短信验证过期
     * @param mobile
     * @return int
     */    
	int expireCodeByMobile(String mobile);
}
