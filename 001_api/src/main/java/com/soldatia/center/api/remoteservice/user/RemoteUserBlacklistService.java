/*
 * Declares three blacklist operations. insert stores a BaiqiUserBlacklistDTO and returns a Long.
 * The two membership checks each take a String id (device or order) plus an Integer type, return a
 * boolean and may throw BizException.
 */
package com.soldatia.center.api.remoteservice.user;

import cn.com.duiba.boot.exception.BizException;
import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.user.BaiqiUserBlacklistDTO;

@AdvancedFeignClient
public interface RemoteUserBlacklistService {

    /**
     * 录入新黑名单
     * @param baiqiUserBlacklistDTO
     * @return
     */
    Long insert(BaiqiUserBlacklistDTO baiqiUserBlacklistDTO);

    /**
     * 从黑名单判断是否存在该设备id
     * @param deviceId
     * @return
     */
    boolean deviceIdInBlacklist(String deviceId,Integer type ) throws BizException;

    /**
     * 从黑名单判断是否存在该订单id
     * @param orderId
     * @return
     */
    boolean orderIdInBlacklist(String orderId, Integer type) throws BizException;

}
