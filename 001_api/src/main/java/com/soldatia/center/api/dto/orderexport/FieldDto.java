package com.soldatia.center.api.dto.orderexport;

import com.soldatia.center.api.dto.BaseDto;

import lombok.Data;

/**
 * An order field that a template may pick: its code (the order's property) and its name.
 */
@Data
public class FieldDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private String fieldCode;
    private String fieldName;
}
