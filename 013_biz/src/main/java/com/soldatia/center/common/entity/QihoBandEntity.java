/*
 * Lombok's @Data generates accessors, equals, hashCode and toString. showEnable and payload are
 * boxed, so they can be null.
 */
package com.soldatia.center.common.entity;

import java.util.Date;

import lombok.Data;

/**
 * A row of tb_qiho_band.
 */
@Data
public class QihoBandEntity {

    private Long id;

    private String name;

    private String img;

    private String url;

    private Boolean showEnable;

    private Integer payload;

    private Date gmtCreate;

    private Date gmtModified;
}
