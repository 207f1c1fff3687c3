/*
 * Stores a user entity through the injected mapper and turns its affected-row count into a Boolean
 * result.
 */
package com.soldatia.center.biz.service.user.impl;

import com.soldatia.center.biz.service.user.BaiqiUserService;
import com.soldatia.center.common.daoh.qiho.user.BaiqiUserMapper;
import com.soldatia.center.common.entityd.qiho.user.BaiqiUserEntity;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class BaiqiUserServiceImpl implements BaiqiUserService {
    @Resource
    private BaiqiUserMapper baiqiUserMapper;
    @Override
    public Boolean insert(BaiqiUserEntity userEntity) {
        // Any count above zero gives true; zero or less gives false.
        return baiqiUserMapper.insert(userEntity) > 0;
    }
}
