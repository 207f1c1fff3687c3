/*
 * Declares a single operation that stores a user record and reports the outcome as a Boolean.
 */
package com.soldatia.center.biz.service.user;

import com.soldatia.center.common.entityd.qiho.user.BaiqiUserEntity;

public interface BaiqiUserService {
    Boolean insert(BaiqiUserEntity record);
}
