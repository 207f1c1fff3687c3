package com.soldatia.center.api.remoteservice.user;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.user.WechatUserDto;

/**
 * findUserIdByMiniUnionId returns a whole WechatUserDto, while the openid lookup returns only a
 * Long id.
 */
@AdvancedFeignClient
public interface RemoteWechatUserService {

    /**
     * 新增小程序用户信息
     * @param wechatUserDto
     * @return
     */
    Boolean insertUser(WechatUserDto wechatUserDto);

    /**
     * 通过openid获取用户信息
     * @param openId
     * @return
     */
    Long findUserIdByMiniOpenId(String openId);

    /**
     * 通过unionId获取用户信息
     * @param unionId
     * @return
     */
    WechatUserDto findUserIdByMiniUnionId(String unionId);
}
