/*
 * Declares the remote contract for paged channel queries plus channel insert, update, delete and
 * count, marked @AdvancedFeignClient; each of its calls returns its value wrapped in a
 * DubboResult.
 */
package com.soldatia.center.api.remoteservice.campaign;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.campaign.ChannelDto;
import com.soldatia.center.api.params.ChannelParams;

@AdvancedFeignClient
public interface RemoteChannelService {

    /**
     * Paging is passed as separate pageNo and pageSize arguments beside the ChannelParams filter.
     */
    DubboResult<PagenationDto<ChannelDto>> queryChannelByPage(ChannelParams channelParams, Integer pageNo, Integer pageSize);

    DubboResult<Boolean> deleteChannelById(Long id, String merchantCode);

    DubboResult<Boolean> updateChannelByParam(ChannelDto channelDto);

    DubboResult<Integer> insertChannel(ChannelDto channelDto);

    DubboResult<Integer> countByParam(ChannelParams channelParams);
}
