package com.soldatia.center.api.dto.component;

import java.util.Date;

import com.soldatia.center.api.dto.BaseDto;
import com.soldatia.center.api.enums.component.ComponentTypeEnum;
import lombok.Data;

/**
 * A page component: its name, its kind and its content (the component's code or settings).
 */
@Data
public class ComponentDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String componentName;

    private ComponentTypeEnum componentType;

    private String content;

    private Date gmtCreate;

    private Date gmtModified;
}
