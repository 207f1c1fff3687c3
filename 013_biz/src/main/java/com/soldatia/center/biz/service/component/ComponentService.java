/*
 * Declares component operations: lookup by ID or by a batch of IDs, listing by component type
 * enum, and create and update calls that return a Long wrapped in a ResultDto.
 */
package com.soldatia.center.biz.service.component;

import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.component.ComponentDto;
import com.soldatia.center.api.enums.component.ComponentTypeEnum;

import java.util.List;

public interface ComponentService {

    ComponentDto findById(Long id);

    ResultDto<Long> createComponent(ComponentDto componentDto);

    ResultDto<Long> updateComponent(ComponentDto componentDto);

    List<ComponentDto> listByType(ComponentTypeEnum typeEnum);

    List<ComponentDto> listBatchByIds(List<Long> ids);
}
