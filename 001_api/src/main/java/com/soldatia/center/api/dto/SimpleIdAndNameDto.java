package com.soldatia.center.api.dto;

import lombok.Data;

/**
 * An id with its name, for pick lists.
 */
@Data
public class SimpleIdAndNameDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String name;
}
