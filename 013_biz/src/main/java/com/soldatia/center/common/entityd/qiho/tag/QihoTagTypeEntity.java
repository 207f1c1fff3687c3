/*
 * Plain data holder for a tag type's name and its creation and change times.
 */
package com.soldatia.center.common.entityd.qiho.tag;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_tag_type.
 */
@Data
public class QihoTagTypeEntity {

    private Long id;

    private String typeName;

    private Date gmtCreate;

    private Date gmtModified;
}
