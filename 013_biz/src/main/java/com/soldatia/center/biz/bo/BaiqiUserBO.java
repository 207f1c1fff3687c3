package com.soldatia.center.biz.bo;

import cn.com.duiba.wolf.utils.BeanUtils;
import com.soldatia.center.api.dto.user.WechatUserDto;
import com.soldatia.center.biz.service.user.BaiqiUserService;
import com.soldatia.center.biz.service.user.WechatUserService;
import com.soldatia.center.common.entityd.qiho.user.BaiqiUserEntity;
import com.soldatia.center.common.entityd.qiho.user.WechatUserEntity;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Users of the platform and the channels they came in by.
 */
@Component
public class BaiqiUserBO {

    @Resource
    private BaiqiUserService baiqiUserService;

    @Resource
    private WechatUserService wechatUserService;

    /**
     * A new mini-program user: makes the platform user, then ties the open id and union id to it.
     */
    @Transactional
    public Boolean insertWechatUser(WechatUserDto wechatUserDto) {
        BaiqiUserEntity user = new BaiqiUserEntity();
        user.setNickName(wechatUserDto.getNickName());
        baiqiUserService.insert(user);
        WechatUserEntity wechatUser = BeanUtils.copy(wechatUserDto, WechatUserEntity.class);
        wechatUser.setId(null);
        wechatUser.setUserId(user.getId());
        return wechatUserService.insertUser(wechatUser);
    }
}
