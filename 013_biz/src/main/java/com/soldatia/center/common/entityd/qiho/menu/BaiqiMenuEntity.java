package com.soldatia.center.common.entityd.qiho.menu;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_baiqi_menu; a deleted node keeps its row with deleted set.
 */
@Data
public class BaiqiMenuEntity {

    private Long id;

    private Long parentId;

    private String code;

    private String name;

    private String url;

    private Integer systemName;

    private Integer sort;

    private Boolean deleted;

    private Date gmtCreate;

    private Date gmtModified;
}
