package com.soldatia.center.api.params.orderexport;

import com.soldatia.center.api.params.PageQueryParams;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Page of export templates, by a part of the name when one is given.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class OrderExportTemplateQueryParams extends PageQueryParams {

    private static final long serialVersionUID = 1L;

    private String tempName;
}
