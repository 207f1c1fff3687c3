/*
 * Declares remote calls to save or update, delete, page through and fetch single media white-list
 * entries, each result wrapped in a DubboResult.
 */
package com.soldatia.center.api.remoteservice.campaign;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.campaign.MediaWhiteListDto;
import com.soldatia.center.api.params.MediaWhiteListQueryParam;

@AdvancedFeignClient
public interface RemoteMediaWhiteListService {

    /**
     * One call covers both save and update and returns a Long.
     */
    DubboResult<Long> saveOrUpdateWhiteList(MediaWhiteListDto mediaWhiteListDto);

    DubboResult<Integer> deleteWhiteListById(Long id);

    /**
     * Paging details travel inside the query object rather than as separate arguments.
     */
    DubboResult<PagenationDto<MediaWhiteListDto>> queryWhiteListPage(MediaWhiteListQueryParam queryCondition);

    DubboResult<MediaWhiteListDto> selectWhiteListById(Long id);

}
