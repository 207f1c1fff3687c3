/*
 * Stores WeChat users and looks them up through WechatUserMapper, by mini-program open id or by
 * union id.
 */
package com.soldatia.center.biz.service.user.impl;

import cn.com.duiba.wolf.utils.BeanUtils;
import com.soldatia.center.api.dto.user.WechatUserDto;
import com.soldatia.center.biz.service.user.WechatUserService;
import com.soldatia.center.common.daoh.qiho.user.WechatUserMapper;
import com.soldatia.center.common.entityd.qiho.user.WechatUserEntity;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class WechatUserServiceImpl implements WechatUserService {

    @Resource
    private WechatUserMapper wechatUserMapper;

    @Override
    public Boolean insertUser(WechatUserEntity wechatUserEntity) {
        // True only when the insert changed at least one row.
        return wechatUserMapper.insert(wechatUserEntity) > 0;
    }

    /**
     * The user id of the open id, or null when no user has it.
     */
    @Override
    public Long findUserIdByMiniOpenId(String openId) {
        WechatUserEntity entity = wechatUserMapper.findByMiniOpenId(openId);
        return entity == null ? null : entity.getUserId();
    }

    @Override
    public WechatUserDto findUserIdByMiniUnionId(String unionId) {
        // Gives the whole user copied into a WechatUserDto, not just the id. There is no null
        // check, unlike the open-id lookup.
        return BeanUtils.copy(wechatUserMapper.findByUnionId(unionId), WechatUserDto.class);
    }
}
