/*
 * Declares CRUD and counting for media plans, with paged search and count both driven by the same
 * MediaPlanParams query.
 */
package com.soldatia.center.biz.service;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.campaign.MediaPlanDto;
import com.soldatia.center.api.params.MediaPlanParams;

public interface MediaPlanService {

    MediaPlanDto findById(Long id);

    PagenationDto<MediaPlanDto> findByQuery(MediaPlanParams mediaPlan, Integer pageNo, Integer pageSize);

    Integer updateMediaPlan(MediaPlanDto mediaPlan);

    /**
     * The operator string is passed alongside the id, so the caller must supply who performs the
     * delete.
     */
    Integer deleteMediaById(Long id, String operator);

    Integer insertMediaPlan(MediaPlanDto mediaPlan);

    /**
     * 根据查询条件计算有多少媒介策略.
     *
     * @param mediaPlan 查询条件
     * @return Integer
     */
    Integer countMediaPlanByQuery(MediaPlanParams mediaPlan);

    /**
     * Returns a primitive int, unlike the other update and insert methods here, which return
     * Integer.
     */
    int updateMediaPlanByChannelId(MediaPlanDto mediaPlanDto);
}
