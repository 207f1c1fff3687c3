package com.soldatia.center.common.entityd.qiho.component;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_component; componentType is the num of ComponentTypeEnum.
 */
@Data
public class BaiqiComponentEntity {

    private Long id;

    private String componentName;

    private Integer componentType;

    private String content;

    private Date gmtCreate;

    private Date gmtModified;
}
