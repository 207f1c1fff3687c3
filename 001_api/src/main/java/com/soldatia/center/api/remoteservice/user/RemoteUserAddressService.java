/*
 * Declares a single lookup that takes a UserAddressQueryParam and returns one BaiqiUserAddressDTO,
 * not a list.
 */
package com.soldatia.center.api.remoteservice.user;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.user.BaiqiUserAddressDTO;
import com.soldatia.center.api.params.user.UserAddressQueryParam;

@AdvancedFeignClient
public interface RemoteUserAddressService {

    /**
     * 根据条件,查询用户的默认地址
     * @param param
     * @return
     */
    BaiqiUserAddressDTO selectByParam(UserAddressQueryParam param);
}
