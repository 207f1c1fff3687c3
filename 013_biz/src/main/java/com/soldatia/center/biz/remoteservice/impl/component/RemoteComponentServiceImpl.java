/*
 * Exposes component operations as a Spring REST controller implementing RemoteComponentService:
 * lookup by id, create, update, listing by ComponentTypeEnum and batch lookup by an id list. Each
 * of the five methods passes its argument unchanged to the injected ComponentService and returns
 * that service's result as is. Validation, persistence and any handling of null or empty input are
 * therefore decided in ComponentService, not here.
 */
package com.soldatia.center.biz.remoteservice.impl.component;

import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.component.ComponentDto;
import com.soldatia.center.api.enums.component.ComponentTypeEnum;
import com.soldatia.center.api.remoteservice.component.RemoteComponentService;
import com.soldatia.center.biz.service.component.ComponentService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RemoteComponentServiceImpl implements RemoteComponentService {

  @Autowired
  private ComponentService componentService;

  @Override
  public ComponentDto findById(Long id) {
    return componentService.findById(id);
  }

  @Override
  public ResultDto<Long> createComponent(ComponentDto componentDto) {
    return componentService.createComponent(componentDto);
  }

  @Override
  public ResultDto<Long> updateComponent(ComponentDto componentDto) {
    return componentService.updateComponent(componentDto);
  }

  @Override
  public List<ComponentDto> listByType(ComponentTypeEnum type) {
    return componentService.listByType(type);
  }

  @Override
  public List<ComponentDto> listBatchByIds(List<Long> idList) {
    return componentService.listBatchByIds(idList);
  }
}
