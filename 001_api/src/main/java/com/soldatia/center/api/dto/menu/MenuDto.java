package com.soldatia.center.api.dto.menu;

import com.soldatia.center.api.dto.BaseDto;

import java.util.Date;

import lombok.Data;

/**
 * A node of the back-office menu tree: unique code, name, link, its parent (null for a root), the
 * system it belongs to (systemName) and its place among its siblings (sort).
 */
@Data
public class MenuDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long parentId;

    private String code;

    private String name;

    private String url;

    private Integer systemName;

    private Integer sort;

    private Date gmtCreate;

    private Date gmtModified;
}
