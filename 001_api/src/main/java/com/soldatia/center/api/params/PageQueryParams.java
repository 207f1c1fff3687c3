package com.soldatia.center.api.params;

import java.io.Serializable;

import lombok.Data;

/**
 * Base of paged queries: the number of rows to skip and the most rows to return.
 */
@Data
public class PageQueryParams implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer offset;

    private Integer max;
}
