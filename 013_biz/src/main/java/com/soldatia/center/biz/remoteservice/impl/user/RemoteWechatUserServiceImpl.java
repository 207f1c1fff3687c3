/*
 * Exposes WeChat user creation and lookups over REST. Inserts go through BaiqiUserBO, while
 * lookups by open id and union id use WechatUserService.
 */
package com.soldatia.center.biz.remoteservice.impl.user;

import com.soldatia.center.api.dto.user.WechatUserDto;
import com.soldatia.center.api.remoteservice.user.RemoteWechatUserService;
import com.soldatia.center.biz.bo.BaiqiUserBO;
import com.soldatia.center.biz.service.user.WechatUserService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteWechatUserServiceImpl implements RemoteWechatUserService {

	@Resource
	private WechatUserService wechatUserService;
	
	@Resource
	private BaiqiUserBO baiqiUserBO;

	@Override
	public Boolean insertUser(WechatUserDto wechatUserDto) {
		// User creation goes through the BO layer, not WechatUserService; the Boolean it returns
		// is passed back unchanged.
		return baiqiUserBO.insertWechatUser(wechatUserDto);
	}

	@Override
	public Long findUserIdByMiniOpenId(String openId) {
		return wechatUserService.findUserIdByMiniOpenId(openId);
	}

	@Override
	public WechatUserDto findUserIdByMiniUnionId(String unionId) {

		// Despite the method name, a full WechatUserDto is returned, not just an id.
		return wechatUserService.findUserIdByMiniUnionId(unionId);
	}

}
