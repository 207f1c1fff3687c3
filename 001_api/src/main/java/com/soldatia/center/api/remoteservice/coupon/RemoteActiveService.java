/*
 * Remote interface for coupon activities: creating one, changing or deleting it, reading it by id,
 * a paged search by name and rule, and the current new-user activity.
 */
package com.soldatia.center.api.remoteservice.coupon;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.PagenationDto;
import com.soldatia.center.api.dto.coupon.ActiveDto;
import com.soldatia.center.api.params.ActiveQueryParams;

/**
 * 优惠券活动
 */
@AdvancedFeignClient
public interface RemoteActiveService {

    /** 新增, returns the new activity's id */
    Long insert(ActiveDto dto);

    Boolean update(ActiveDto dto);

    Integer delete(Long activeId);

    /**
     * Looks up one activity by the id that insert returns.
     */
    ActiveDto findByActiveId(Long activeId);

    /** 分页查询 */
    PagenationDto<ActiveDto> findActiveByQuery(ActiveQueryParams params);

    /** 查询当前新人活动 */
    ActiveDto findAbleNewsActive();
}
