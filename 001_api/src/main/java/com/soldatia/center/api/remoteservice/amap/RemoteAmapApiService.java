/*
 * Declares a remote client with one call that takes a search keyword and a city, given as area
 * code or Chinese name, and returns address tips.
 */
package com.soldatia.center.api.remoteservice.amap;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.amap.AmapTipDto;

import java.util.List;

@AdvancedFeignClient
public interface RemoteAmapApiService {

    /**
     * 根据关键字查询地址列表智能提示接口
     *
     * @param keyword 搜索输入关键字
     * @param city 搜索城市，支持城市区号、中文名称
     * @return
     */
    List<AmapTipDto> getAmapTipList(String keyword, String city);

}
