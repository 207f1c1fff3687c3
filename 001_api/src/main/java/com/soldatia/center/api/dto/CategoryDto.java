package com.soldatia.center.api.dto;

import lombok.Data;

/**
 * An item category: its name (categoryName) and its parent (pid), 0 for a top category.
 */
@Data
public class CategoryDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long pid;

    private String categoryName;
}
