package com.soldatia.center.api.dto.logistics;

import com.soldatia.center.api.dto.BaseDto;

/**
 * The filters of a logistics order query; its members come with the callers that use them.
 */
public class QueryLogisticsOrderDto extends BaseDto {

    private static final long serialVersionUID = 1L;
}
