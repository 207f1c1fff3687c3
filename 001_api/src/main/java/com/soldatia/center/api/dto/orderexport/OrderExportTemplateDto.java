package com.soldatia.center.api.dto.orderexport;

import com.soldatia.center.api.dto.BaseDto;

import java.util.Date;

import lombok.Data;

/**
 * A named choice of order fields that an order export writes.
 */
@Data
public class OrderExportTemplateDto extends BaseDto {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String tempName;
    private Date gmtCreate;
    private Date gmtModified;
}
