/*
 * Declares remote lookup, creation and update of components; lookups return DTOs or lists
 * directly, while create and update return a ResultDto carrying a Long.
 */
package com.soldatia.center.api.remoteservice.component;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.component.ComponentDto;
import com.soldatia.center.api.enums.component.ComponentTypeEnum;

import java.util.List;

/**
 * 发放组件接口
 */
@AdvancedFeignClient
public interface RemoteComponentService {

    ComponentDto findById(Long componentId);

    ResultDto<Long> createComponent(ComponentDto componentDto);

    ResultDto<Long> updateComponent(ComponentDto componentDto);

    List<ComponentDto> listByType(ComponentTypeEnum componentTypeEnum);

    /**
     * Fetches several components in one call from a list of ids.
     */
    List<ComponentDto> listBatchByIds(List<Long> componentIds);

}
