package com.soldatia.center.api.dto;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import lombok.Data;

/**
 * One page of a paged query: the rows of the page and the total count of rows that match.
 */
@Data
public class PagenationDto<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<T> list;

    private Integer total;

    /** Makes this page empty (no rows, total 0) and returns it. */
    public PagenationDto<T> emptyPage() {
        this.list = Collections.emptyList();
        this.total = 0;
        return this;
    }
}
