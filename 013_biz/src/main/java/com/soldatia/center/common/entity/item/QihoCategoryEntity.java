package com.soldatia.center.common.entity.item;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_category: an item category under its parent (pid, 0 for a top category).
 */
@Data
public class QihoCategoryEntity {

    private Long id;

    private Long pid;

    private String name;

    private Date gmtCreate;

    private Date gmtModified;
}
