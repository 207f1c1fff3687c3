/*
 * Declares one read and one write of per-item configuration keyed by a Long item id.
 * getWechatItemConfig returns a WechatItemConfigDto, and saveWechatItemConfig stores one and
 * reports the outcome as ResultDto<Boolean>.
 */
package com.soldatia.center.api.remoteservice.wechat;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.config.WechatItemConfigDto;

@AdvancedFeignClient
public interface RemoteWechatItemService {


    /**
     * 根据商品ID查询微信的配置
     * @param itemId
     * @return
     */
    WechatItemConfigDto getWechatItemConfig(Long itemId);


    /**
     * 保存或者修改商品配置
     * @param itemId
     * @param param
     * @return
     */
    ResultDto<Boolean> saveWechatItemConfig(Long itemId, WechatItemConfigDto param);

}
