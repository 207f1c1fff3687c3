package com.soldatia.center.api.params.tag;

import java.io.Serializable;

import lombok.Data;

/**
 * Filters of a tag type query: part of the type name, and a category the type is bound to.
 */
@Data
public class QueryTagTypeParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private String typeName;

    private Long categoryId;
}
