/*
 * Declares the remote contract for paged media plan queries and for media plan insert, update,
 * delete and count, marked @AdvancedFeignClient; each of its calls returns its value wrapped in a
 * DubboResult.
 */
package com.soldatia.center.api.remoteservice.campaign;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;
import cn.com.duiba.wolf.dubbo.DubboResult;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.campaign.MediaPlanDto;
import com.soldatia.center.api.params.MediaPlanParams;

@AdvancedFeignClient
public interface RemoteMediaPlanService {

    DubboResult<PagenationDto<MediaPlanDto>> queryMediaPlanByPage(MediaPlanParams mediaPlanParams, Integer pageNo, Integer pageSize);

    /**
     * Delete takes a merchantCode along with the id, while update and insert take only the DTO.
     */
    DubboResult<Boolean> deleteMediaPlanById(Long id, String merchantCode);

    DubboResult<Boolean> updateMediaPlanByParam(MediaPlanDto mediaPlanDto);

    DubboResult<Integer> insertMediaPlan(MediaPlanDto mediaPlanDto);

    DubboResult<Integer> countByParam(MediaPlanParams mediaPlanParams);
}
