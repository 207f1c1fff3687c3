package com.soldatia.center.common.entityd.qiho.tag;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_tag_type_category: a tag type bound to a (top) item category.
 */
@Data
public class QihoTagTypeCategoryEntity {

    private Long id;

    private Long typeId;

    private Long categoryId;

    private Date gmtCreate;

    private Date gmtModified;
}
