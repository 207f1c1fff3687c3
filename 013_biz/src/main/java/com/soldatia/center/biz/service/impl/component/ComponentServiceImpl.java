/*
 * Stores components with their type as the enum's num and returns them with the num turned back
 * into ComponentTypeEnum. toEntity and toDto are the only places this conversion happens, and
 * every read and write here goes through them. Create and update check their input and answer with
 * ResultDto messages. The list queries return an empty list for empty input without calling the
 * mapper.
 */
package com.soldatia.center.biz.service.impl.component;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import cn.com.duiba.wolf.utils.BeanUtils;
import com.soldatia.center.api.dto.ResultDto;
import com.soldatia.center.api.dto.component.ComponentDto;
import com.soldatia.center.api.enums.component.ComponentTypeEnum;
import com.soldatia.center.biz.service.component.ComponentService;
import com.soldatia.center.common.daoh.qiho.component.BaiqiComponentMapper;
import com.soldatia.center.common.entityd.qiho.component.BaiqiComponentEntity;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Components are stored with the num of their type.
 */
@Service
public class ComponentServiceImpl implements ComponentService {

    @Autowired
    private BaiqiComponentMapper baiqiComponentMapper;

    @Override
    public ComponentDto findById(Long id) {
        // toDto answers null when the mapper finds no row.
        return toDto(baiqiComponentMapper.findById(id));
    }

    /**
     * A new component needs a name and a type; the answer carries its id.
     */
    @Override
    public ResultDto<Long> createComponent(ComponentDto componentDto) {
        if (componentDto == null || StringUtils.isBlank(componentDto.getComponentName())) {
            return ResultDto.failResult("组件名称不能为空");
        }
        if (componentDto.getComponentType() == null) {
            return ResultDto.failResult("组件类型不能为空");
        }
        BaiqiComponentEntity entity = toEntity(componentDto);
        // Clearing the id lets the insert assign a new one. That id is then read back off the
        // entity for the answer.
        entity.setId(null);
        baiqiComponentMapper.insert(entity);
        return ResultDto.successResult(entity.getId());
    }

    /**
     * Changes the fields that are set on the dto, of the component of its id.
     */
    @Override
    public ResultDto<Long> updateComponent(ComponentDto componentDto) {
        if (componentDto == null || componentDto.getId() == null) {
            return ResultDto.failResult("组件id不能为空");
        }
        // Zero rows updated is reported as a missing component. A null type on the DTO reaches the
        // mapper as a null num.
        if (baiqiComponentMapper.update(toEntity(componentDto)) == 0) {
            return ResultDto.failResult("组件不存在");
        }
        return ResultDto.successResult(componentDto.getId());
    }

    @Override
    public List<ComponentDto> listByType(ComponentTypeEnum typeEnum) {
        if (typeEnum == null) {
            return new ArrayList<>();
        }
        // The query uses the num, which matches how toEntity stores the type.
        return toDtos(baiqiComponentMapper.listByType(typeEnum.getNum()));
    }

    @Override
    public List<ComponentDto> listBatchByIds(List<Long> ids) {
        // A null or empty id list returns a new empty list and skips the query.
        if (ids == null || ids.isEmpty()) {
            return new ArrayList<>();
        }
        return toDtos(baiqiComponentMapper.listByIds(ids));
    }

    private BaiqiComponentEntity toEntity(ComponentDto dto) {
        BaiqiComponentEntity entity = BeanUtils.copy(dto, BaiqiComponentEntity.class);
        // A null type stays null instead of failing on getNum.
        entity.setComponentType(dto.getComponentType() == null ? null : dto.getComponentType().getNum());
        return entity;
    }

    private ComponentDto toDto(BaiqiComponentEntity entity) {
        if (entity == null) {
            return null;
        }
        ComponentDto dto = BeanUtils.copy(entity, ComponentDto.class);
        // The type field is overwritten after the bean copy, so the stored num comes back as the
        // enum.
        dto.setComponentType(ComponentTypeEnum.getByNum(entity.getComponentType()));
        return dto;
    }

    private List<ComponentDto> toDtos(List<BaiqiComponentEntity> entities) {
        return entities.stream().map(this::toDto).collect(Collectors.toList());
    }
}
