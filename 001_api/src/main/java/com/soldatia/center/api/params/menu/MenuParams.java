package com.soldatia.center.api.params.menu;

import java.io.Serializable;

import lombok.Data;

/**
 * Menu query; each condition applies only when set.
 */
@Data
public class MenuParams implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer systemName;

    private Long parentId;
}
