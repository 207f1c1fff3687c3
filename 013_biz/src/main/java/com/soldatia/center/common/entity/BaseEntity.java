package com.soldatia.center.common.entity;

import java.util.Date;

import lombok.Data;

/**
 * Id and timestamps that every row has.
 */
@Data
public class BaseEntity {

    private Long id;

    private Date gmtCreate;

    private Date gmtModified;
}
