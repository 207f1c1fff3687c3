package com.soldatia.center.common.entity;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * Base of the table rows: the id and the create and modify times.
 */
@Data
public class BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Date gmtCreate;

    private Date gmtModified;
}
