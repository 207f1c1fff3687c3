/*
 * Remote contract for components. It looks them up by id, by type or by a batch of ids, creates
 * and updates them with a ResultDto<Long> result, and hides them with an operator name.
 */
package com.soldatia.center.api.remoteservice.component;

import cn.com.duiba.boot.netflix.feign.AdvancedFeignClient;

import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.component.ComponentDto;
import com.soldatia.center.api.enums.component.ComponentTypeEnum;

import java.util.List;

@AdvancedFeignClient
public interface RemoteComponentService {

    ComponentDto findById(Long id);

    ResultDto<Long> createComponent(ComponentDto dto);

    ResultDto<Long> updateComponent(ComponentDto dto);

    List<ComponentDto> listByType(ComponentTypeEnum typeEnum);

    List<ComponentDto> listBatchByIds(List<Long> ids);

    /**
     * Takes an operator name with the component id.
     */
    Boolean hideComponent(Long id, String operator);
}
