/*
 * Declares how WeChat user mappings are stored and read back by mini-program open id or union id.
 */
package com.soldatia.center.biz.service.user;

import com.soldatia.center.api.dto.user.WechatUserDto;
import com.soldatia.center.common.entityd.qiho.user.WechatUserEntity;

/**
 * Description: 处理用户对应关系
 */
public interface WechatUserService {

    Boolean insertUser(WechatUserEntity wechatUserEntity);

    Long findUserIdByMiniOpenId(String openId);
    
    /**
     * Returns a whole user DTO, not a bare id.
     */
    WechatUserDto findUserIdByMiniUnionId(String unionId);
}
