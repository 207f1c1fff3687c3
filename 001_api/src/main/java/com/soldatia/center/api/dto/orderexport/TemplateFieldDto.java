package com.soldatia.center.api.dto.orderexport;

import com.soldatia.center.api.dto.BaseDto;

import java.util.Date;

import lombok.Data;

/**
 * An order field picked for a template (one of findField4Select), exported under fieldName.
 */
@Data
public class TemplateFieldDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long tempId;
    private String fieldCode;
    private String fieldName;
    private Date gmtCreate;
    private Date gmtModified;
}
